/*
 * Immutable set of effect feature switches, with the panel config and a discover page version. The
 * no-argument constructor turns every switch off, uses version 0 and a default panel config.
 */
package app.ui

data class EffectFeatureConfiguration(
    val effectPanelFeatureConfiguration: EffectPanelFeatureConfig,
    val effectPlatformEnabled: Boolean,
    val effectTemplateEnabled: Boolean,
    val mobileEffectEnabled: Boolean,
    val effectDiscoverPageVersion: Int,
    val effectStickerBarEnabled: Boolean
) {
    constructor() : this(
        effectPanelFeatureConfiguration = EffectPanelFeatureConfig(),
        effectPlatformEnabled = false,
        effectTemplateEnabled = false,
        mobileEffectEnabled = false,
        effectDiscoverPageVersion = 0,
        effectStickerBarEnabled = false
    )
}
