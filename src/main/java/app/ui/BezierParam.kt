/*
 * Animation parameters for a cubic Bezier curve: two control points as motion values plus a
 * duration.
 */
package app.ui

data class BezierParam(
    val x1: MotionFloatValue,
    val y1: MotionFloatValue,
    val x2: MotionFloatValue,
    val y2: MotionFloatValue,
    val duration: Long
) : AnimParam
