/*
 * Stateless error handler, shared through INSTANCE, that receives a Throwable and logs its message
 * under tag guide_out_push_pmpt, bracketed by TraceLogger begin and end calls.
 */
package app.ui;

public final class FriendSettingErrorConsumer<T> implements Consumer2 {
    public static final FriendSettingErrorConsumer INSTANCE = new FriendSettingErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$3");
        // A non-Throwable argument fails this cast before anything is logged.
        Throwable th = (Throwable) o;
        int level = LogConfig.level;
        Logger.info("guide_out_push_pmpt",
                StringBuilderPool.release(StringBuilderPool.obtain().append("GuideUserSwitchVM#TurnOnFriendsSettingsItem error it:")
                .append(th.getMessage())));
        TraceLogger.end("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$3");
    }
}
