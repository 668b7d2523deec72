/*
 * Decides whether checkout XML preloading may run. isEnabled combines the config's enable flag
 * with a cached device score range, and the scene and app list checks add the version and
 * per-scene switches on top of it. Each check reads the config again through currentConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.DeviceScoreLimit
import com.ss.android.ugc.aweme.ecommerce.core.ab.OspXmlPreloadConfig

// Gates for the checkout XML preload: enable flag, device score range,
// config version and per-scene switches.
object OspPreloadGate {

    @JvmField
    val DEFAULT_CONFIG: OspXmlPreloadConfig = OspXmlPreloadConfig(
        false,
        0,
        null,
        DeviceScoreLimit(0.0f, 0.0f),
        null,
        null
    )

    fun isEnabled(): Boolean {
        val config = currentConfig()
        if (config.enable != true) return false
        val limit = PreloadScoreLimits.upperLimit
        val floor = PreloadScoreLimits.lowerLimit
        // A zero in either bound turns the score check off, so an enabled config passes without
        // reading the score.
        if (limit == 0f || floor == 0f) return true

        // The device score is read once and cached
        if (PreloadScoreLimits.cachedScore == -1f) {
            // -1 marks the score as not yet read; if the helper itself returns -1, the next call
            // reads it again.
            PreloadScoreLimits.cachedScore = DeviceScoreHelper.getDeviceScore()
        }
        val score = PreloadScoreLimits.cachedScore
        if (score == -1f) return false

        // The floor is inclusive and the upper limit exclusive. For example, with limits 4 and 8,
        // a score of 4 passes and 8 does not.
        return score < limit && score >= floor
    }

    fun isAppListPreloadEnabled(): Boolean {
        return isEnabled() &&
               isVersionOne() &&
               currentConfig().appListPreloadEvent == "bill_info_preload"
    }

    fun isSceneEnabled(sceneName: String): Boolean {
        return when (sceneName) {
            "scene_full_page" ->
                isEnabled() &&
                isVersionOne() &&
                currentConfig().dynamicPreloadXmlConfig?.enableFullScreenPreload == true

            "scene_combine_sku_page" ->
                isEnabled() &&
                isVersionOne() &&
                currentConfig().dynamicPreloadXmlConfig?.enableOneStepCheckoutPreload == true

            else -> false
        }
    }

    /**
     * Read fresh config every time from settings cache (no local cache).
     */
    fun currentConfig(): OspXmlPreloadConfig {
        // A null result from the provider also falls back to DEFAULT_CONFIG.
        return SettingsManager2.getPrimaryProvider().getConfig(
            OspXmlPreloadConfig::class.java,
            DEFAULT_CONFIG,
            "ecom_osp_xml_preload",
            true
        ) ?: DEFAULT_CONFIG
    }

    fun isVersionOne(): Boolean = currentConfig().version == 1
}
