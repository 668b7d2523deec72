/*
 * Returns true only when the settings are non-null, the direct-encode, texture-encode and
 * texture-reuse flags are all on, and the video frame pool is off. Evaluation short-circuits, so
 * null settings return false.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

/**
 * 流水线内部静态工具类（不属于任何框架类）。
 */
public final class FramePoolBypassCheck {
    /**
     * 判定当前配置下帧是否不经过帧池直接送编码：设置非空、相关开关均打开且帧池配置未启用。
     */
    public static boolean shouldBypassFramePool(LiveSdkSetting sdkParams) {
        return sdkParams != null && sdkParams.isDirectEncodeEnabled()
                && !sdkParams.ttlhABSettingsConfigs.getConfig().getVideoFramePoolConfig().getEnable()
                && sdkParams.mPushBase.isTextureEncodeEnabled() && sdkParams.mPushBase.isEncodeTextureReuseEnabled();
    }
}
