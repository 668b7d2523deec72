/*
 * Holds one EffectUrlConfig built eagerly from an image URL; getAnchorEffectConfig returns it
 * through a Lazy that yields that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.effect.EffectUrlConfig

object AnchorEffectConfigs {
    val anchorEffectConfig = EffectUrlConfig(
        "https://p16.cdn.example/obj/static-obj/20px_anchor_effect3x.png"
    )
    val anchorEffectConfigLazy = lazy {
        anchorEffectConfig
    }

    fun getAnchorEffectConfig(): EffectUrlConfig {
        return anchorEffectConfigLazy.value
    }
}
