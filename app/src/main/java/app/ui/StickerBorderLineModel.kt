/*
 * Holds one snapshot of the sticker editing guides: seven line rectangles, each with its own
 * visibility flag and alpha, covering the four edges, both center lines and rotation.
 */
package app.ui

import android.graphics.RectF

/**
 * Every line defaults to an empty RectF, hidden, at alpha 1f, so a default instance shows nothing.
 */
data class StickerBorderLineModel(
    val topLine: RectF = RectF(),
    val bottomLine: RectF = RectF(),
    val leftLine: RectF = RectF(),
    val rightLine: RectF = RectF(),
    val centerVerticalLine: RectF = RectF(),
    val centerHorizontalLine: RectF = RectF(),
    val rotationLine: RectF = RectF(),
    val topLineVisible: Boolean = false,
    val bottomLineVisible: Boolean = false,
    val leftLineVisible: Boolean = false,
    val rightLineVisible: Boolean = false,
    val centerVerticalLineVisible: Boolean = false,
    val centerHorizontalLineVisible: Boolean = false,
    val rotationLineVisible: Boolean = false,
    val topLineAlpha: Float = 1f,
    val bottomLineAlpha: Float = 1f,
    val leftLineAlpha: Float = 1f,
    val rightLineAlpha: Float = 1f,
    val centerVerticalLineAlpha: Float = 1f,
    val centerHorizontalLineAlpha: Float = 1f,
    val rotationAlpha: Float = 1f
)
