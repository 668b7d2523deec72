/*
 * A shared singleton consumer that does nothing with its argument and only opens and closes a
 * trace span. DowngradeStatusHandler passes it as the first subscribe callback.
 */
package app.ui;

/* Success consumer for player downgrade */
public final class DowngradeStartConsumer<T> implements Consumer2 {

    public static final DowngradeStartConsumer INSTANCE = new DowngradeStartConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$2");
        /* no-op success handler */
        TraceLogger.end("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$2");
    }
}
