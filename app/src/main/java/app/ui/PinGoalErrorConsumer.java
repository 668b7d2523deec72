/*
 * Logs a failed pin-goal call under "Pin Goal" with the error's message, inside a trace section;
 * the argument must be a Throwable.
 */
package app.ui;

public final class PinGoalErrorConsumer<T> implements Consumer2 {
    public static final PinGoalErrorConsumer INSTANCE = new PinGoalErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GiftServiceKt@f898.pinGoal$2");
        Throwable error = (Throwable) o;
        Logger26.log("Pin Goal", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Pin goal failed! message: ").append(error.getMessage())));
        TraceLogger.end("GiftServiceKt@f898.pinGoal$2");
    }
}
