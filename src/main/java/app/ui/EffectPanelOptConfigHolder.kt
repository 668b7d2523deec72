/*
 * Holds the effect panel's user-interaction options: config is a fixed all-off value, while
 * deferredConfig reads settings once, on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.property.EffectPanelUserInteractionOptConfig

object EffectPanelOptConfigHolder {
    val config: EffectPanelUserInteractionOptConfig = EffectPanelUserInteractionOptConfig(false, 0.0f, false)

    val deferredConfig: EffectPanelUserInteractionOptConfig by lazy {
        // Master switch: when it is off, all three options are off.
        val optValue: Boolean = SettingsManager.getPrimaryProvider().getBoolean(899993, "creative_tools_effect_panel_user_interaction_opt_config", true, true)
        if (!optValue) {
            return@lazy EffectPanelUserInteractionOptConfig(
                false,
                0.0f,
                false,
            )
        }
        // Only the image-pipeline flag and its scroll threshold come from settings; the third
        // option is false here as well.
        return@lazy EffectPanelUserInteractionOptConfig(
            SettingsManager.getPrimaryProvider().getBoolean(899993, "creative_tools_effect_panel_image_pipeline_opt_config", true, true),
            SettingsManager.getPrimaryProvider().getFloat(899993, "creative_tools_effect_panel_image_pipeline_scroll_threshold_config", true, 0.5f),
            false
        )
    }
}
