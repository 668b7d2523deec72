/*
 * Runnable posted to the main thread when a download finishes; it reports success to the callback
 * with the key, resource id and file path, between trace begin and end markers.
 */
package app.ui;

public final class GameDownloadSuccessRunnable implements Runnable {
    public final FourArgCallback callback;
    public final String key;
    public final String resourceId;
    public final String filePath;

    public GameDownloadSuccessRunnable(FourArgCallback callback, String key, String resourceId, String filePath) {
        this.callback = callback;
        this.key = key;
        this.resourceId = resourceId;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        FourArgCallback fourArgCallback = this.callback;
        String str = this.key;
        String str2 = this.resourceId;
        String str3 = this.filePath;
        TraceLogger.begin("GameResourceProvider$download$2@b1e9.onSuccess$1L");
        // A null callback is allowed, and the trace markers are still emitted.
        if (fourArgCallback != null) {
            // The first argument is always true, so this runnable only reports success; onFail in
            // the listener posts a different runnable.
            fourArgCallback.invoke(Boolean.valueOf(true), str, str2, str3);
        }
        TraceLogger.end("GameResourceProvider$download$2@b1e9.onSuccess$1L");
    }
}
