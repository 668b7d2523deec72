/*
 * Holds one detection: head angles, boyProb, targetTone (0.0 by default), strategy, and the bitmap
 * with its path.
 */
package app.ui

import android.graphics.Bitmap

data class DetectionResult(
    val pitch: Float,
    val yaw: Float,
    val roll: Float,
    val boyProb: Float,
    val targetTone: Double = 0.0,
    val detectionStrategy: FaceDetectStrategy,
    val bitmapPath: String,
    val bitmap: Bitmap
)
