/*
 * Error callback for the server toggle refresh: it logs only the throwable's message as a warning,
 * so no stack trace is written.
 */
package app.ui;

public final class GameToggleRefreshErrorConsumer<T> implements ValueConsumer {
    public static final GameToggleRefreshErrorConsumer INSTANCE = new GameToggleRefreshErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameBcToggleHandler@843d.refreshToggleStatusFromServer$2");
        Throwable err = (Throwable) obj;
        // A null message is appended as the text "null".
        LiveLogger.w("GameBcToggleHandler", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" anchor_toggle_info ").append(err.getMessage())));
        TraceLogger.end("GameBcToggleHandler@843d.refreshToggleStatusFromServer$2");
    }
}
