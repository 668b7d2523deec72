/*
 * Bundles the panel size, display ratio, margins, bar height and frame bitmap that
 * runFaceDetection reads.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size

data class BeautyFaceDetectionParams(
    val previewPanelSize: Size,
    val displayRatio: Float,
    val editorSurfaceTopMargin: Int,
    val frameBitmap: Bitmap?,
    val coverBarHeight: Int,
)
