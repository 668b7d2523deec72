/*
 * Runnable that warms up the WebView with both config flags set, inside trace markers. Throwables
 * propagate unless ExceptionFilter says to ignore them.
 */
package app.ui;

public final class MessageCenterWarmUpTask implements Runnable {
    /**
     * Stateless, so a single shared instance is used.
     */
    public static final MessageCenterWarmUpTask INSTANCE = new MessageCenterWarmUpTask();

    @Override
    public void run() {
        TraceLogger.begin("MessageCenterAssem@8101.tryWarmUpWebView$1");
        try {
            WebViewWarmupTool.warmUp(new WebViewWarmupConfig(true, true));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th))
                throw th;
        }
        // Skipped when a throwable is rethrown.
        TraceLogger.end("MessageCenterAssem@8101.tryWarmUpWebView$1");
    }
}
