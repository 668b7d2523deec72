package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

/**
 * Runs when the pong view is attached: shows [lottieView], loads its animation from the Gecko
 * channel path unless it is already playing, and asks [PhotoSwapAnimationAbility] to play the
 * swap animation for [bubble].
 */
fun attachPhotoSwapPong(lottieView: PhotoSwapPongLottieView, bubble: MessageBubbleLayout) {
    // Every exit from run, including return@run, still reaches the matching end call in also.
    LottieLogger.begin("IMPhotoSwapPongLottieView@d691.<init>\$1\$onViewAttachedToWindow\$1")
    return run {
        UiUtils.setVisibility(View.VISIBLE, lottieView)
        // An animation already playing is left alone, so a repeated attach does not restart it.
        if (!lottieView.isAnimating) {
            val manager = pluggableSpi(IDMGeckoCommonChannelManager::class.java)
            val channelId = manager?.getResourcePath()
            // With no manager or no path, nothing loads and the view stays visible.
            if (channelId != null) {
                LottieAnimationLoader.load(lottieView, channelId) { lottieView.playAnimation() }
                // Hides the view once the animation ends.
                val hideOnEnd = { lottieView.isVisible = false }
                lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        hideOnEnd()
                    }
                })
            }
        }
        // An IllegalStateException from the lookup is swallowed, and the swap animation is then
        // skipped.
        try {
            val ability = AbilityRegistry.getAbility(
                bubble.findAbilityScope(null),
                PhotoSwapAnimationAbility::class.java,
                null,
            )
            // A null key leaves only the run block, so nothing plays.
            val swapAnimationKey = bubble.swapAnimationKey ?: return@run
            ability?.playSwapAnimation(swapAnimationKey)
        } catch (e: IllegalStateException) {
            // A failed ability lookup is ignored.
        }
    }.also { LottieLogger.end("IMPhotoSwapPongLottieView@d691.<init>\$1\$onViewAttachedToWindow\$1") }
}
