/*
 * Shows and hides the recalled-users notice card. canShow always allows it; onShow fades the card
 * in and routes clicks on its action view to the callback; hide makes the card gone and dismisses
 * it. onCompleted runs after every onShow, including when itemView is null.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.ViewGroup
import app.lambdas.AnimatorListenerLambda
import app.lambdas.ViewClickListenerLambda
import com.ss.android.ugc.tiktok.lite.R

class RecalledUsersHolder(
    parent: ViewGroup,
    onCompleted: () -> Unit, // 渲染完成回调
    callback: RecalledUsersCallback
) : BaseSectionItem(CardType.BRIC_RECALLED_USERS,
    parent, R.layout.cgw) {

    val onCompleted: () -> Unit = onCompleted
    val callback: ChatNoticeCallback = callback

    override suspend fun canShow(task: ChatNoticeTask): Boolean {
        return true
    }

    override fun onShow(task: ChatNoticeTask): Any? {
        val cardView = itemView as NoticeCardView?
        if (cardView != null) {
            // Cancels any fade still running from an earlier show so two animators don't both
            // drive alpha; the new one is stored for the next show to cancel.
            cardView.alphaAnimator?.cancel()
            val animator = ObjectAnimator.ofFloat(cardView, "alpha", 0.0f, 1.0f)
            // 200 ms fade from fully transparent (0.0) to opaque (1.0).
            animator.duration = 200L
            animator.addListener(AnimatorListenerLambda(cardView, 63))
            ViewUtils5.startAnimator(animator)
            cardView.alphaAnimator = animator
            // The old visibility is captured first so the hook receives both the previous and the
            // new value (0 is VISIBLE).
            val visibility = cardView.visibility
            cardView.visibility = 0
            VisibilityHook.onVisibilityChanged(visibility, 0, cardView)
            ViewUtils5.setViewClickListener(ViewClickListenerLambda(callback, cardView, 54), cardView.actionView)
        }
        onCompleted()
        return itemView
    }

    override fun hide() {
        val cardView = itemView as NoticeCardView?
        if (cardView != null) {
            // Same pattern as onShow, with 8 (GONE), before the card is dismissed.
            val visibility = cardView.visibility
            cardView.visibility = 8
            VisibilityHook.onVisibilityChanged(visibility, 8, cardView)
            cardView.dismiss()
        }
    }
}
