/*
 * Runnable that warms up the WebView with both config flags set, between begin and end trace
 * markers. A throwable is rethrown unless ExceptionFilter says to ignore it.
 */
package app.ui;

public final class CombinedSkuOrderSubmitWarmUpTask implements Runnable {
    /**
     * Stateless, so one shared instance serves every scheduling.
     */
    public static final CombinedSkuOrderSubmitWarmUpTask INSTANCE = new CombinedSkuOrderSubmitWarmUpTask();

    @Override
    public void run() {
        TraceLogger.begin("CombinedSkuOrderSubmitFragment@b53b.tryWarmUpWebView$1");
        try {
            WebViewWarmupTool.warmUp(new WebViewWarmupConfig(true, true));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th))
                throw th;
        }
        // Reached only when the warm-up returns or its throwable is ignored.
        TraceLogger.end("CombinedSkuOrderSubmitFragment@b53b.tryWarmUpWebView$1");
    }
}
