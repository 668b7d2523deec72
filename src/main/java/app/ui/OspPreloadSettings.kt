/*
 * Decides whether OSP preloading and its JSB messages are allowed, using a lazily loaded preload
 * config and boolean flags from the primary provider.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.OSPPreloadConfig

internal object OspPreloadSettings {
    val defaultConfig = OSPPreloadConfig(false, null, 0, 0.0f, 0.0f)

    val config: OSPPreloadConfig by lazy {
        settings.getValue(IESSettingsProxy::class.java).OSPPreloadConfig ?: defaultConfig
    }

    fun isAllowed(): Boolean {
        // An enabled config allows preloading outright; otherwise only a device score in [min,
        // max) is allowed. For example, with min 0.5 and max 1.0, a score of 0.7 passes and 1.0
        // fails.
        if (!config.enable) {
            // 设备分数只取一次，-1 表示尚未获取
            if (DeviceScoreState.deviceScore == -1.0f) {
                DeviceScoreState.deviceScore = DeviceScoreProvider.getDeviceScore()
            }
            val score = DeviceScoreState.deviceScore
            if (score == -1.0f || !(score < DeviceScoreState.maxDeviceScore) || !(score >= DeviceScoreState.minDeviceScore)) {
                return false
            }
        }
        return true
    }

    fun shouldSendPreloadJSB(): Boolean {
        // The cart flag is read only when JSB preload is enabled.
        if (!PreloadSettings.isJsbPreloadEnabled()) return false
        return getPrimaryProvider().getBoolean(
            31744,
            "enable_cart_to_osp_preload_full_data",
            true,
            false
        )
    }

    /**
     * True when the PDP flag is set or the cart preload JSB would be sent.
     */
    fun shouldSendPrepareDataJSB(): Boolean {
        return getPrimaryProvider().getBoolean(
            31744,
            "enable_pdp_to_osp_preload_full_data",
            true,
            false
        )
                || shouldSendPreloadJSB()
    }
}
