/*
 * Gives back a contention held on the quick-reply view model once an animation finishes, with
 * stableIndex choosing when. Mode 0 acts only on cancel: it restores the quick-reply view to full
 * alpha and collapsed height, then releases. Mode 1 releases in onAnimationEnd. Android calls that
 * after a cancel too, so mode 1 releases on both paths.
 */
package Y

import android.animation.Animator
import android.view.ViewGroup
import app.ui.ContentionReason
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2

open class AAListenerS274S0200000_33(assem: MUFQuickDMBoxAssemV2?, reason: ContentionReason?, i: Int) : Animator.AnimatorListener {
    @JvmField
    val stableIndex: Int = i

    @JvmField
    var assem: Any? = assem

    @JvmField
    var reason: Any? = reason

    final override fun onAnimationCancel(animator: Animator) {
        if (stableIndex == 0) {
            // Undoes a partly run animation before releasing, so the view is not left faded or
            // resized.
            ViewUtils5.setAlpha((assem as MUFQuickDMBoxAssemV2).quickReplyView(), 1.0f)
            val quickReplyView = (assem as MUFQuickDMBoxAssemV2).quickReplyView()
            val layoutParams = quickReplyView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = MUFQuickDMBoxAssemV2.collapsedHeight
            ViewUtils5.applyLayoutParams(quickReplyView, layoutParams)
            val mUFQuickDMBoxAssemV2 = assem as MUFQuickDMBoxAssemV2
            // The reason is passed on unchanged, including when it is null.
            val contentionReason = reason as ContentionReason?
            mUFQuickDMBoxAssemV2.quickReplyViewModel().releaseContention(contentionReason)
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        if (stableIndex != 1) {
            return
        }
        val mUFQuickDMBoxAssemV2 = assem as MUFQuickDMBoxAssemV2
        val contentionReason = reason as ContentionReason?
        mUFQuickDMBoxAssemV2.quickReplyViewModel().releaseContention(contentionReason)
    }

    /**
     * Repeat and start do nothing in either mode.
     */
    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
    }
}
