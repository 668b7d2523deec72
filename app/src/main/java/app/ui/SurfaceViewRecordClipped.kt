/*
 * Records a surface view's pivot, scale, translation and clipToOutline flag, which is off by
 * default, with layout params for the view and its container, each default built fresh per
 * instance.
 */
package app.ui

import android.view.ViewGroup

data class SurfaceViewRecordClipped(
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val clipToOutline: Boolean = false,
    val surfaceViewParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    val containerViewParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) {

    /**
     * The text is labelled SurfaceViewRecord rather than the class name and lists all nine
     * properties in declaration order.
     */
    override fun toString(): String =
        "SurfaceViewRecord(pivotX=$pivotX, pivotY=$pivotY, scaleX=$scaleX, scaleY=$scaleY, translationX=$translationX, translationY=$translationY, clipToOutline=$clipToOutline, surfaceViewParams=$surfaceViewParams, containerViewParams=$containerViewParams)"
}
