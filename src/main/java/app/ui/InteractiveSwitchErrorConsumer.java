/*
 * Stateless error handler, shared through INSTANCE, that receives a Throwable and logs its message
 * under tag guide_out_push_pmpt, between TraceLogger begin and end calls.
 */
package app.ui;

public final class InteractiveSwitchErrorConsumer<T> implements Consumer2 {
    public static final InteractiveSwitchErrorConsumer INSTANCE = new InteractiveSwitchErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$3");
        // Any argument that is not a Throwable fails here before logging.
        Throwable th = (Throwable) o;
        int level = LogConfig.level;
        Logger.info("guide_out_push_pmpt",
                StringBuilderPool.release(StringBuilderPool.obtain().append("GuideUserSwitchVM#TurnOffOnoInteractiveSettingsItem error it:")
                .append(th.getMessage())));
        TraceLogger.end("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$3");
    }
}
