package app.ui;

public final class GameDownloadSuccessRunnable implements Runnable {
    public final FourArgCallback callback;
    public final String key;
    public final String resourceId;
    public final String filePath;

    public GameDownloadSuccessRunnable(FourArgCallback fourArgCallback, String str, String str2, String str3) {
        this.callback = fourArgCallback;
        this.key = str;
        this.resourceId = str2;
        this.filePath = str3;
    }

    @Override
    public final void run() {
        FourArgCallback fourArgCallback = this.callback;
        String str = this.key;
        String str2 = this.resourceId;
        String str3 = this.filePath;
        TraceLogger.begin("GameResourceProvider$download$2@b1e9.onSuccess$1L");
        // The callback may be null; the trace section still opens and closes.
        if (fourArgCallback != null) {
            // True marks success. The path arrives as an empty string when the effect had no path.
            fourArgCallback.invoke(Boolean.valueOf(true), str, str2, str3);
        }
        TraceLogger.end("GameResourceProvider$download$2@b1e9.onSuccess$1L");
    }
}
