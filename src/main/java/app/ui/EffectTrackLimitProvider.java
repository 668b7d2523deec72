/*
 * Returns the video effect track limit from the VideoEffectStrategyApi service obtained through
 * FeatureFlags104's service locator and logs the value; when the lookup returns null it falls back
 * to 5.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.dynamic.VideoEffectStrategyApi;

/** EffectTrackLimitProvider：视频特效轨道数量上限 */
public final class EffectTrackLimitProvider {

    /** 获取视频特效的最大上限值(默认 5) */
    public static int getEffectTrackLimit() {
        VideoEffectStrategyApi config = FeatureFlags104.getServiceLocator().getService(VideoEffectStrategyApi.class);
        if (config != null) {
            int count = config.trackLimit();
            AppLogger.log(VideoEffectLogTag.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("effectTrackLimitCount = ").append(count)));
            return count;
        }
        return 5;
    }

}
