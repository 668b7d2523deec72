/*
 * Logs a finishGame success at debug level by appending t's string form to "finishGame success ".
 * The logging runs between trace begin and end calls that use the same label.
 */
package app.ui;

public final class AnchorFinishGameSuccessConsumer<T> implements Consumer2 {
    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final AnchorFinishGameSuccessConsumer INSTANCE = new AnchorFinishGameSuccessConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$2");
        Logger26.logDebug("AnchorLetsDanceBizViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("finishGame success ")
                .append(t)));
        TraceLogger.end("AnchorLetsDanceMainSpotViewModel@aed5.finishGame$1$2");
    }
}
