/*
 * Singleton built with the name DownloadOnlineVideo, which DownloadCallback5 passes as the module
 * to its ToolsLog.info calls.
 */
package app.ui;

public final class DownloadOnlineVideoLogger extends LogTag12 {
    public static final DownloadOnlineVideoLogger INSTANCE = new DownloadOnlineVideoLogger();

    public DownloadOnlineVideoLogger() {
        super("DownloadOnlineVideo", null);
    }
}
