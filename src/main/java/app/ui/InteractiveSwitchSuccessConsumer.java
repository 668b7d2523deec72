/*
 * Stateless success handler, shared through INSTANCE, that receives a BaseResponse and logs its
 * error_code under tag guide_out_push_pmpt inside a trace section named after
 * turnOnInteractiveSwitch.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class InteractiveSwitchSuccessConsumer<T> implements Consumer2 {
    public static final InteractiveSwitchSuccessConsumer INSTANCE = new InteractiveSwitchSuccessConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$2");
        BaseResponse baseResponse = (BaseResponse) o;
        int level = LogConfig.level;
        // The error code is written as received; no value of it is handled as a failure here.
        Logger.info("guide_out_push_pmpt",
                StringBuilderPool.release(StringBuilderPool.obtain().append("GuideUserSwitchVM#TurnOffOnoInteractiveSettingsItem success it:")
                .append(baseResponse.error_code)));
        TraceLogger.end("GuideUserSwitchVM@22de.turnOnInteractiveSwitch$2");
    }
}
