/*
 * Groups the gradient guide lines for a sticker's edges, center axes and rotation with its left
 * and right warning areas, each defaulting to a fresh instance.
 */
package app.ui

data class GradientStickerGuideLineModel(
    val leftLine: GradientGuideLine = GradientGuideLine(),
    val topLine: GradientGuideLine = GradientGuideLine(),
    val rightLine: GradientGuideLine = GradientGuideLine(),
    val bottomLine: GradientGuideLine = GradientGuideLine(),
    val centerVerticalLine: GradientGuideLine = GradientGuideLine(),
    val centerHorizontalLine: GradientGuideLine = GradientGuideLine(),
    val rotationLine: GradientGuideLine = GradientGuideLine(),
    val leftWarningArea: WarningArea = WarningArea(),
    val rightWarningArea: WarningArea = WarningArea()
)
