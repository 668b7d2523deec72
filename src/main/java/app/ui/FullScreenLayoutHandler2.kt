/*
 * Lays a preview view out to fill its parent in full-screen mode. applyFullScreen rounds the
 * preview's corners to 12 dp and adjusts the container's top padding. It then sets the preview's
 * width and height to MATCH_PARENT, reapplies the layout params and returns true on every call;
 * the aspect ratio model and the toolbar flag are not read.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class FullScreenLayoutHandler2(
    private val viewProvider: () -> EditLayoutHost,
    private val diContainer: DiContainer,
) : PreviewSurfaceHandler {

    private val shouldClearParent: Boolean by ReferenceChecker3.lazyUnsafe { false }

    override fun applyFullScreen(
        model: AspectRatio3,
        previewView: View,
        containerView: View,
        hasToolbar: Boolean,
    ): Boolean {
        val radius = ViewUtils.dpToPx(12)
        CornerRadiusUtil.setCornerRadius(previewView, radius)
        containerView.adjustPaddingTop()
        if (shouldClearParent) {
            val parent = previewView.parent
            if (parent is View) {
                parent.let {
                    it.adjustPaddingTop()
                }
            }
        }
        val lp = previewView.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Only MarginLayoutParams go through applyPadding, with all four values 0. Other layout
        // param types keep the values they had.
        when (lp) {
            is ViewGroup.MarginLayoutParams -> {
                lp.applyPadding(previewView.context, 0, 0, 0, 0, true)
            }
        }
        previewView.applyLayoutParams(lp)
        return true
    }
}
