/*
 * Stateless success handler, shared through INSTANCE, that receives a BaseResponse and logs its
 * error_code under tag guide_out_push_pmpt inside a trace section named after
 * turnOnFriendSettingSwitch.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class FriendSettingSuccessConsumer<T> implements Consumer2 {
    public static final FriendSettingSuccessConsumer INSTANCE = new FriendSettingSuccessConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$2");
        BaseResponse baseResponse = (BaseResponse) o;
        int level = LogConfig.level;
        // The code is logged as is; no value of it is treated as a failure here.
        Logger.info("guide_out_push_pmpt",
                StringBuilderPool.release(StringBuilderPool.obtain().append("GuideUserSwitchVM#TurnOnFriendsSettingsItem success it:")
                .append(baseResponse.error_code)));
        TraceLogger.end("GuideUserSwitchVM@22de.turnOnFriendSettingSwitch$2");
    }
}
