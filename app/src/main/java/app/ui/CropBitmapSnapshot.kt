/*
 * Immutable value bundling an image path, target rect, image and surface sizes, and applied scale,
 * translation and rotation.
 */
package app.ui

import android.graphics.Rect

data class CropBitmapSnapshot(
    val imagePath: String,
    val targetRect: Rect,
    val imageWidth: Float,
    val imageHeight: Float,
    val surfaceWidth: Float,
    val surfaceHeight: Float,
    val scale: Float,
    val translateX: Float,
    val translateY: Float,
    val rotationDegree: Float
)
