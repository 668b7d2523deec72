/*
 * Global layout listener that centers the adjust view inside its parent at the image's aspect
 * ratio by setting margins. It then calls onAdjusted and removes itself from the view tree
 * observer.
 */
package app.ui

import android.view.ViewTreeObserver

/**
 * 图片调整比例布局监听
 */
class ImageRatioLayoutListener(
    /**
     * 图片调整场景
     */
    val adjustScene: ImageAdjustScene,

    /**
     * 图片比例
     */
    val imageRatio: Float,

    /**
     * 调整完成回调
     */
    val onAdjusted: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val parentWidth = adjustScene.mParentScene?.mView?.width ?: 0
        val parentHeight = adjustScene.mParentScene?.mView?.height ?: 0
        // A parent with no size yet returns early without removing the listener, so a later layout
        // pass tries again.
        if (parentWidth <= 0 || parentHeight <= 0) {
            return
        }
        // A parent wider than the image ratio gets side margins: with parent 2000x1000 (ratio 2.0)
        // and image ratio 1.0, the width is 1000 and left is 500.
        if (parentWidth / parentHeight.toFloat() > imageRatio) {
            val width = (parentHeight * imageRatio).toInt()
            val left = (parentWidth - width) / 2
            adjustScene.constraintLayout?.let { layout ->
                adjustScene.adjustView?.let { view ->
                    ImageAdjustScene.setViewMargin(layout, view, left, 0)
                }
            }
        } else {
            // A taller parent gets top margins: with parent 1080x1920 and image ratio 1.0, the
            // height is 1080 and top is (1920 - 1080) / 2 = 420.
            val height = (parentWidth / imageRatio).toInt()
            val top = (parentHeight - height) / 2
            adjustScene.constraintLayout?.let { layout ->
                adjustScene.adjustView?.let { view ->
                    ImageAdjustScene.setViewMargin(layout, view, 0, top)
                }
            }
        }
        onAdjusted()
        // Removal happens only after a successful fit, so each listener adjusts at most once.
        adjustScene.mParentScene?.mView?.viewTreeObserver?.let {
            it.removeOnGlobalLayoutListener(this)
            it.unregisterObserver(this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }
}
