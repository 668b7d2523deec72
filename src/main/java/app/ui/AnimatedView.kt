/*
 * Declares the contract for a view that takes a media size, animates enter and exit between two
 * rectangles, reports gestures to a listener and can be reset.
 */
package app.ui

import android.graphics.Rect

interface AnimatedView {
    fun setVideoSize(width: Int, height: Int)
    fun animateEnter(fromRect: Rect?, toRect: Rect?,
                     matrixParams: FitCenterMatrixFactory, animParams: AnimParams)
    fun animateExit(fromRect: Rect?, toRect: Rect?,
                    bitmapParams: FitCenterMatrixFactory, animParams: AnimParams, action: () -> Unit)
    fun setGestureListener(gestureListener: ProgressListener22)
    fun reset()
}
