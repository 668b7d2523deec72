/*
 * Holds a live photo's crop settings as nullable values, with the scale and the two translations
 * kept as strings.
 */
package app.ui

import android.graphics.Matrix

data class LivePhotoCropExtraParams(
    val cropMode: Int?,
    val cropRatio: Float?,
    val sliderRotation: Float?,
    val matrix: Matrix?,
    val mirrorX: Boolean?,
    val buttonRotation: Float?,
    val scale: String?,
    val transX: String?,
    val transY: String?,
    val isPhotoCropped: Boolean?
)
