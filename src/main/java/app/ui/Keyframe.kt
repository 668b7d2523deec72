/*
 * Copies share the mutable PointF instances, so editing one edits both.
 */
package app.ui

import android.graphics.PointF

data class Keyframe(
    val position: PointF,
    val quadBezierControlPoint: PointF,
    val durationMs: Long,
    val timeInterpolation: InterpolationType,
    val rotationDeg: Float,
)
