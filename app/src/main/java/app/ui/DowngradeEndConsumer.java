/*
 * A shared singleton consumer that does nothing with its argument and only opens and closes a
 * trace span. DowngradeStatusHandler passes it as the second subscribe callback.
 */
package app.ui;

/* Error consumer for player downgrade */
public final class DowngradeEndConsumer<T> implements Consumer2 {

    public static final DowngradeEndConsumer INSTANCE = new DowngradeEndConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$3");
        /* no-op error handler */
        TraceLogger.end("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$3");
    }
}
