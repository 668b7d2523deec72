/*
 * Records a surface view's pivot, scale and translation with layout params for the view and its
 * container, match-parent by default, and has no clipping flag.
 */
package app.ui

import android.view.ViewGroup

data class SurfaceViewRecordLite(
    val pivotX: Float = 0f,
    val pivotY: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val surfaceViewParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    val containerViewParams: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) {

    /**
     * Labelled SurfaceViewRecord rather than the class name, listing all eight properties in
     * declaration order.
     */
    override fun toString(): String =
        "SurfaceViewRecord(pivotX=$pivotX, pivotY=$pivotY, scaleX=$scaleX, scaleY=$scaleY, translationX=$translationX, translationY=$translationY, surfaceViewParams=$surfaceViewParams, containerViewParams=$containerViewParams)"
}
