/*
 * Logs a failed pause-status push with the throwable's message under the
 * "GameLivePauseBroadcastHelper" tag, inside a trace section opened and closed with one label.
 */
package app.ui;

public final class PushPauseStatusErrorConsumer<T> implements Consumer2 {
    public static final PushPauseStatusErrorConsumer INSTANCE = new PushPauseStatusErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameLivePauseBroadcastHelper@d88.startPushPauseStatus$2");
        // Needs a non-null Throwable, since getMessage is called without a check.
        Throwable throwable = (Throwable) t;
        Logger26.logError("GameLivePauseBroadcastHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("startPushPauseStatus error, message: ")
                .append(throwable.getMessage())));
        TraceLogger.end("GameLivePauseBroadcastHelper@d88.startPushPauseStatus$2");
    }
}
