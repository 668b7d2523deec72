/*
 * Runnable that warms up the WebView with both config flags set, inside trace markers. Throwables
 * propagate unless ExceptionFilter says to ignore them.
 */
package app.ui;

public final class OrderSubmitWarmUpTask implements Runnable {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final OrderSubmitWarmUpTask INSTANCE = new OrderSubmitWarmUpTask();

    @Override
    public void run() {
        TraceLogger.begin("OrderSubmitFragment@bed5.tryWarmUpWebView$1");
        try {
            WebViewWarmupTool.warmUp(new WebViewWarmupConfig(true, true));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th))
                throw th;
        }
        // Skipped when a throwable is rethrown.
        TraceLogger.end("OrderSubmitFragment@bed5.tryWarmUpWebView$1");
    }
}
