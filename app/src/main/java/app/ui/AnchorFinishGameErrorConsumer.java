/*
 * Logs a failed finishGame result: the message is "finishGame error " followed by t's string form,
 * passed to Logger26.logError between matching trace begin and end calls.
 */
package app.ui;

public final class AnchorFinishGameErrorConsumer<T> implements Consumer2 {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final AnchorFinishGameErrorConsumer INSTANCE = new AnchorFinishGameErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$3");
        Logger26.logError("AnchorLetsDanceBizViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("finishGame error ")
                .append(t)));
        TraceLogger.end("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$3");
    }
}
