/*
 * Runnable that warms up the WebView with both flags set, inside trace markers. A throwable
 * propagates unless ExceptionFilter chooses to ignore it.
 */
package app.ui;

public final class MiniOspWarmUpTask implements Runnable {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final MiniOspWarmUpTask INSTANCE = new MiniOspWarmUpTask();

    @Override
    public void run() {
        TraceLogger.begin("MiniOspFragment@1cc5.tryWarmUpWebView$1");
        try {
            WebViewWarmupTool.warmUp(new WebViewWarmupConfig(true, true));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th))
                throw th;
        }
        // Skipped when a throwable is rethrown.
        TraceLogger.end("MiniOspFragment@1cc5.tryWarmUpWebView$1");
    }
}
