/*
 * Stand-in for the two outside services that MainActivity calls, for runs and tests on this
 * machine (not the real services): the TikWM web API (a POSTed form field "url" answered with
 * JSON whose "data.play" is a video address that this stand-in serves) and the short-link
 * service ("/t/<code>" redirects to the post link it stands for, and the post page answers 200).
 * It holds the videos listed in a file, one a line: "<video id> <short code> <mp4 file>".
 * Start: java stubs/TikwmStub.java VIDEOS [PORT]; it prints the API address to point
 * -Dtikwm.api at.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TikwmStub {
    private static final Pattern VIDEO_ID = Pattern.compile("/video/(\\d+)");

    private final HttpServer server;
    private final Map<String, Path> videos = new HashMap<>();
    private final Map<String, String> shortLinks = new HashMap<>();

    public TikwmStub(Path list, int port) throws IOException {
        for (String line : Files.readAllLines(list)) {
            String[] f = line.trim().split("\\s+", 3);
            if (f.length == 3) {
                videos.put(f[0], list.resolveSibling(f[2]));
                shortLinks.put(f[1], f[0]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/t/", this::shortLink);
        server.createContext("/@", this::postPage);
        server.createContext("/play/", this::play);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        TikwmStub stub =
                new TikwmStub(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("API: " + stub.base() + "/api/  short links: " + stub.base() + "/t/<code>");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String postLink(String id) {
        return base() + "/@user/video/" + id;
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        String url = "";
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("url")) {
                url = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        Matcher m = VIDEO_ID.matcher(url);
        String json;
        if (m.find() && videos.containsKey(m.group(1))) {
            json = "{\"code\":0,\"msg\":\"success\",\"data\":{\"play\":\""
                    + base() + "/play/" + m.group(1) + ".mp4\"}}";
        } else {
            json = "{\"code\":-1,\"msg\":\"Url parsing is failed! Please check url.\"}";
        }
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void shortLink(HttpExchange ex) throws IOException {
        String id = shortLinks.get(ex.getRequestURI().getPath().substring("/t/".length()));
        if (id == null) {
            send(ex, 404, "text/plain", "no such link".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Location", postLink(id));
        send(ex, 302, "text/plain", new byte[0]);
    }

    private void postPage(HttpExchange ex) throws IOException {
        Matcher m = VIDEO_ID.matcher(ex.getRequestURI().getPath());
        boolean held = m.find() && videos.containsKey(m.group(1));
        send(ex, held ? 200 : 404, "text/html",
                (held ? "<html><body>video " + m.group(1) + "</body></html>" : "no such post")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private void play(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/play/".length());
        Path file = videos.get(name.replaceFirst("\\.mp4$", ""));
        if (file == null) {
            send(ex, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "video/mp4", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
