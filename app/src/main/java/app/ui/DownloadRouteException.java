package app.ui;

/**
 * Signals a failure to navigate to the download share page.
 */
public final class DownloadRouteException extends Exception {
    public static final int $stable = 8;

    public DownloadRouteException(String message) {
        super(message);
    }

    /**
     * DownloadSharePageLambda uses this constructor to keep the failure as its cause.
     */
    public DownloadRouteException(Throwable cause) {
        super(cause);
    }
}
