/*
 * Immutable cutout-preview state: nullable surface and resource sizes, contrast button state,
 * magnifier, progress and color-picker visibility, picker color and position.
 */
package app.ui

import android.graphics.PointF
import android.util.Size

data class CutoutPreviewState(
    val surfaceSize: Size? = null,
    val resourceSize: Size? = null,
    val contrastBtnState: ButtonState = ButtonState.GONE,
    val showMagnifySurfaceView: Boolean = false,
    val showProgress: Float? = null,
    val pickerColor: Long = 0L,
    val pickerPosition: PointF? = null,
    val showColorPicker: Boolean = false,
)
