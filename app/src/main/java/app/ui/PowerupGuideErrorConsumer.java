/*
 * Logs a failed guide-trigger request as "request failed " plus t's string form, under the
 * "MatchPowerupTriggerGuide" tag, between matching trace begin and end calls.
 */
package app.ui;

public final class PowerupGuideErrorConsumer<T> implements Consumer2 {
    public static final PowerupGuideErrorConsumer INSTANCE = new PowerupGuideErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$2");
        Logger26.logError("MatchPowerupTriggerGuide", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("request failed ")
                .append(t)));
        TraceLogger.end("MatchPowerupUseGuideController@f2ac.requestTriggerGuideApi$2");
    }
}
