/*
 * Reads the integer setting once, lazily, and treats weak style as enabled only when it equals 1.
 */
package app.ui

/**
 * 混排视频支持配置
 */
@FeatureFlag("tako_mix_video_support_weak_style")
object MixVideoSupportConfig {
    private val weakStyleEnabled: Int by lazy {
        SettingsReader.getIntValue(MixVideoSupportConfig::class.java)
    }

    val isWeakStyleEnabled: Boolean
        get() = weakStyleEnabled == 1
}
