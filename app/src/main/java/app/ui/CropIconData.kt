/*
 * Holds the paths, icon category and asset id that describe one cropped icon.
 */
package app.ui

public data class CropIconData(
    public open val iconPath: String,
    public open val cropIconPath: String,
    public open val categoryIconType: EffectIconType,
    public open val assetId: String,
) {
    public constructor() : this("", "", EffectIconType.EFFECT_ICON_FEMALE, "")
}
