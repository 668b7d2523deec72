/*
 * Decides whether the image-to-image entry is available: the settings flag alone is enough,
 * otherwise the effect-creator plugin's AI entrance must report enabled, and a missing plugin or
 * entrance counts as false.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 图生图（AIGC I2I）入口/素材可用性检查
 */
object AigcI2iChecker {
    fun isI2iEnabled(): Boolean {
        val isEnable = SettingsRegistry.getPrimaryProvider()
            .getBoolean(31744, "ame_enable_aigc_i2i", true, false)
        if (isEnable) return true

        return pluggableSpi(IEffectCreatorService::class.java)
            ?.getAIEffectEntranceService()
            ?.isEnabled == true
    }
}
