/*
 * On each global layout pass, moves the caption container under the nearest ancestor with id xp6
 * and pins it there by a bottom margin equal to that ancestor's bottom minus the cell width.
 * captionView's secondaryView, lastDisplayState and lastLayoutType record the target view and the
 * values used. Later passes with the same bottom and width therefore return early.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.tiktok.lite.R

class CaptionLayoutListener(private val captionAssem: CLACaptionAssemV2) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val captionView = captionAssem.captionView ?: return
        val videoCard = captionAssem.rootCellAbilityLazy.value as RootCellCommonAbility?
        val mCellWidth = videoCard?.getCellWidth() ?: return
        // Nothing happens until the caption view is inflated and the cell has a positive width.
        if (!captionView.hasInflated || mCellWidth <= 0) {
            return
        }

        // rootView is filled once, from the container's parent at that moment, and is not replaced
        // later.
        if (captionView.rootView == null) {
            captionView.rootView = captionView.container.parent as? ViewGroup
        }

        // 两次 view 高度没有变更也不走进来
        if (captionView.secondaryView != null && captionView.container.parent == captionView.secondaryView &&
                captionView.secondaryView?.bottom == captionView.lastDisplayState &&
                mCellWidth == captionView.lastLayoutType) {
            return
        }

        // Example: an xp6 view with bottom 1800 and a cell width of 600 gives bottomMargin 1200;
        // if the container already sits in secondaryView with that margin, the pass returns.
        if (captionView.container.parent != null) {
            if (captionView.container.parent == captionView.secondaryView) {
                val oldLayoutParams = captionView.container.layoutParams as? RelativeLayout.LayoutParams
                val secondaryParentHeight = captionView.secondaryView?.bottom ?: 0
                if (oldLayoutParams != null && secondaryParentHeight > 0 && oldLayoutParams.bottomMargin == (secondaryParentHeight - mCellWidth)) {
                    return
                }
            }
            // Walk up from the container's parent to the view with id xp6.
            var currentNode: ViewParent? = captionView.container.parent
            while (currentNode is View) {
                val view = currentNode as View
                if (view.id == R.id.xp6) {
                    break
                }
                currentNode = view.parent
            }
            // If no ancestor has id xp6, currentNode ends as null or a non-View parent and nothing moves.
            if (currentNode is RelativeLayout) {
                val rlp = RelativeLayout.LayoutParams(-2, -2).also {
                    it.addRule(14)
                    it.addRule(12)
                    it.bottomMargin = currentNode.bottom - mCellWidth
                }
                // The container is detached from its old parent first, because addView throws if
                // the child already has a parent.
                ViewDetacher.detach(captionView.container)
                currentNode.addView(captionView.container, rlp)
                // These values feed the early-return check at the top of the next pass.
                captionView.secondaryView = currentNode
                captionView.lastDisplayState = currentNode.bottom
                captionView.lastLayoutType = mCellWidth
            }
        }
    }
}
