/*
 * Runnable singleton that sets BottomBannerDebounce.ready back to true between trace markers,
 * rethrowing any exception CrashGuard.isHandled does not accept.
 */
package app.ui;

public final class EnterDebounceTask implements Runnable {
    public static final EnterDebounceTask INSTANCE = new EnterDebounceTask();

    @Override
    public final void run() {
        TraceLogger.begin("TakoBottomBannerViewDebounce@6c75.enter$1");
        try {
            BottomBannerDebounce.ready = true;
        } catch (Throwable e) {
            if (!CrashGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("TakoBottomBannerViewDebounce@6c75.enter$1");
    }
}
