/*
 * Decides whether the image-to-video entry is available: the settings flag alone is enough,
 * otherwise the effect-creator plugin's AI entrance must report enabled, and a missing plugin or
 * entrance counts as false.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 图生视频（AIGC I2V）入口/素材可用性检查
 */
object AigcI2vChecker {
    fun isI2vEnabled(): Boolean {
        val isEnable = SettingsRegistry.getPrimaryProvider()
            .getBoolean(31744, "ame_enable_aigc_i2v", true, false)
        if (isEnable) return true

        return pluggableSpi(IEffectCreatorService::class.java)
            ?.getAIEffectEntranceService()
            ?.isEnabled == true
    }
}
