/*
 * Runnable that warms up the WebView with both config flags set, between trace markers. Throwables
 * are rethrown unless ExceptionFilter marks them as ignorable.
 */
package app.ui;

public final class HalfPageOrderSubmitWarmUpTask implements Runnable {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final HalfPageOrderSubmitWarmUpTask INSTANCE = new HalfPageOrderSubmitWarmUpTask();

    @Override
    public void run() {
        TraceLogger.begin("HalfPageOrderSubmitFragment@5504.tryWarmUpWebView$1");
        try {
            WebViewWarmupTool.warmUp(new WebViewWarmupConfig(true, true));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th))
                throw th;
        }
        // Runs only if the warm-up returned or its throwable was ignored.
        TraceLogger.end("HalfPageOrderSubmitFragment@5504.tryWarmUpWebView$1");
    }
}
