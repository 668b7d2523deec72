/*
 * Chooses the live animation downgrade setting by comparing the cached device score with a
 * threshold read from settings. getSetting evaluates this on each call, while settingLazy keeps
 * the first result for later reads.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.ECLiveAnimDowngradeSetting

object ECLiveAnimDowngradeConfig {
    val defaultSetting = ECLiveAnimDowngradeSetting(false, false, false, false)

    val settingLazy by lazy {
        getSetting()
    }

    // Low-scoring devices use the downgrade setting, all others the default one
    fun getSetting(): ECLiveAnimDowngradeSetting {
        val score = DeviceScoreProvider.getDeviceScore()
        // The comparison includes the threshold: if it reads 6, a score of 6.0 gets the stored
        // downgrade object and 6.1 gets the all-false default.
        return if (score <= SettingsManager2.getPrimaryProvider().getInt(31744, 6, "ec_live_low_device_score", true)) {
            SettingsManager2.getPrimaryProvider().getObject(
                ECLiveAnimDowngradeSetting::class.java,
                defaultSetting,
                "ec_live_low_end_anim_downgrade",
                true
            ) ?: defaultSetting
        } else {
            defaultSetting
        }
    }
}
