/*
 * Supplies the effect resource level config, fetched through LazyApi on first access, with a
 * built-in default as the fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.performance.EffectResourceLevelConfig

object EffectResourceLevelSettings {
    /**
     * Fallback: off, a comma-separated list of panel names, then 10 and 5, LRU cleaning off, and
     * 30.
     */
    private val defaultConfig =
        EffectResourceLevelConfig(
            false,
            "panel_effect_value," +
                "panel_ttwatermark," +
                "panel_composer1," +
                "panel_fallbackfont," +
                "panel_voiceconversion," +
                "panel_editorpro_adjust," +
                "panel_slideshoweffect," +
                "panel_editor_pro_magic," +
                "panel_singlepiceffect," +
                "panel_infostickerv2," +
                "panel_emoji-android",
            10,
            5,
            false,
            30
        )

    /**
     * Kotlin lazy runs the lookup only on the first read and is synchronized by default, so later
     * reads reuse the same result.
     */
    private val configValue by lazy { LazyApi.getInstance().config(EffectResourceLevelConfig::class.java, defaultConfig) }

    val config: EffectResourceLevelConfig
        get() = configValue
}
