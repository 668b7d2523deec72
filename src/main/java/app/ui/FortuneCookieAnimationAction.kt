/*
 * Drives the fortune cookie card while an alpha player video plays. startAction hides the cover
 * image after 100 ms. It then fades the text view from transparent to opaque over 1000 ms, after a
 * 500 ms delay. endAction marks the message as animated in its local extras, shows the flip image
 * and loads the opening state's image into it.
 */
package app.ui

import android.graphics.Bitmap
import android.view.animation.LinearInterpolator
import anim.ViewTouchHelper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction.InteractionCardReusedUISlot
import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

class FortuneCookieAnimationAction(private val slot : InteractionCardReusedUISlot) : AlphaPlayerAction {
    override fun startAction() {
        HandlerHook.viewPostDelay(slot.coverImage, Runnable {
            ViewVisibilityUtils.setVisibilityGone(slot.coverImage)
        }, 100L)
        ViewVisibilityUtils.setVisibilityVisible(slot.textView)
        slot.textView.setAlpha(0f)
        // Any running animation is cancelled first, so that a repeated start begins again from
        // alpha 0.
        ViewTouchHelper.animate(slot.textView).cancel()
        val animator = ViewTouchHelper.animate(slot.textView)
        animator.setDuration(1000L)
        // The start delay and the interpolator are set on the view's own ViewPropertyAnimator
        // through viewRef. Both are skipped when that reference is empty.
        animator.viewRef.get()?.animate()?.setStartDelay(500L)
        val interpolator = LinearInterpolator()
        animator.viewRef.get()?.animate()?.setInterpolator(interpolator)
        animator.alpha(1.0f)
        animator.start()
    }

    override fun onVideoSizeChange(width: Int, height: Int, scaleType: DataSource.ScaleType?) {
        // Do nothing
    }

    override fun endAction() {
        val ext = slot.uiStateLiveData.value
        // Any other UI state leaves this null, and then no image is loaded.
        val fortuneCookieUIState = if (ext is OpeningNowState) ext else null
        val chatMessage = MessageHostUtils.getMessage(SlotHostUtils.getHost(slot) as MessageLeftIconHost)
        // The flag is written and the message updated only once; later calls find "1" and skip the
        // update.
        if (chatMessage.localExt["fortune_cookie_animated"] != "1") {
            chatMessage.localExt["fortune_cookie_animated"] = "1"
            ImLog.updateMessage(UpdateReason("FortuneCookie message update fortune_cookie_animated"), chatMessage)
        }
        ViewVisibilityUtils.setVisibilityVisible(slot.flipImage)
        fortuneCookieUIState?.imageUrl?.let {
            ImageRequestFactory.createLocalFileRequest(ImageUrlModel(it)).apply {
                bitmapConfig = Bitmap.Config.ARGB_8888
                targetView = slot.flipImage
            }.loadSafelyWithCallback(slot.clickListener)
        }
    }
}
