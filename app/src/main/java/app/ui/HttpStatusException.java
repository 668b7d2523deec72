package app.ui;

/** A request that the server answered with an HTTP error status. */
public class HttpStatusException extends RuntimeException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
