/*
 * Holds the HSL panel's scene state; every field is nullable and starts as null.
 */
package app.ui

data class HSLAdjustPanelSceneState(
    val hslSlideHueEnable: Boolean? = null,
    val hslSlideSaturationEnable: Boolean? = null,
    val hslSlideLightnessEnable: Boolean? = null,
    val slideBarData: HslItemData? = null,
    val lastExtra: String? = null
)
