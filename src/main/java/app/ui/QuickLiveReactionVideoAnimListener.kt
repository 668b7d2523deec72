/*
 * Drives a quick live reaction video as an animation shows or hides it. On start, showing makes
 * this item the active player, rewinds to zero, plays with sound and shows controls, while hiding
 * only mutes. On end, it clears the assem's stored animator set, and after a hide it resets the
 * layout to wrap its content.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem

internal class QuickLiveReactionVideoAnimListener(
    private val showVideo: Boolean,
    private val assem: QuickLiveReactionVideoAssem,
    private val layout: LinearLayout,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        if (showVideo) {
            val uuid = assem.itemData.uuid
            assem.playerManagerVM.setState {
                copy(activeUuid = uuid)
            }
            assem.playerView.player?.seek(0F)
            assem.playerView.play()
            assem.playerView.setMute(false)
            assem.isUnmuted = true
            assem.controlsVisible = true
        } else {
            assem.playerView.setMute(true)
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Only the matching animator is cleared, so an end event from an older animation leaves a
        // newer set in place.
        if (animation == assem.animatorSet) {
            assem.animatorSet = null
        }
        if (!showVideo) {
            layout.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }.let {
                layout.layoutParams = it
            }
        }
    }
}
