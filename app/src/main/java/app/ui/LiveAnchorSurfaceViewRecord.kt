/*
 * Holds a surface view's pivot, scale and translation plus layout params for the view and its
 * container; defaults give no scaling or offset and match-parent sizing.
 */
package app.ui

import android.view.ViewGroup

data class LiveAnchorSurfaceViewRecord(
    val pivotX: Float = 0f,

    val pivotY: Float = 0f,

    val scaleX: Float = 1f,

    val scaleY: Float = 1f,

    val translationX: Float = 0f,

    val translationY: Float = 0f,

    val surfaceViewParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),

    val containerViewParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
)
