/*
 * Handles quick reply emoji taps. It optionally plays a scale-down press animation on the tapped
 * view, then posts a QuickCommentEvent whose content comes from the supplied lambda.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.ss.android.ugc.aweme.im.service.service.IQuickDmService
import kotlin.jvm.internal.AwS567S0100000_5

/**
 * Plays a short scale-down animation on the tapped view and posts the
 * selected emoji as a quick comment event.
 */
object QuickDmServiceImpl : IQuickDmService {

    /**
     * This returns null for every input, including null text.
     */
    override fun getNumEmojiToDisplayElseNull(text: String?): Int? = null

    override fun onQuickReplyEmojiSendAnimations(
        view: View?,
        emojiId: String?,
        position: Int?,
        function0: () -> String
    ) {
        // The animation is skipped when the view is null or the experiment is enabled. Event
        // posting below still runs in both cases.
        if (view != null && !ExperimentHelper.isEnabled()) {
            val animationSetup = AwS567S0100000_5(view, 488)
            val animatorSet = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f)
            animatorSet.duration = 150L
            animatorSet.interpolator = LinearInterpolator()
            // Both axes shrink together from 1.0 to 0.8 over 150 ms at a linear rate. The
            // animation builder is handed to AwS567S0100000_5 before start.
            animationSetup(animatorSet.play(scaleX).with(scaleY))
            animatorSet.start()
        }
        // When the content fails TextCheck, the method returns without posting an event, even
        // though the animation may already be running.
        val id = function0.invoke()
        if (!TextCheck.isValid(id)) {
            return
        }
        // position may be null, and it is passed through unchanged.
        val ne = QuickCommentEvent(1, position)
        ne.content = id
        ne.emojiId = emojiId
        EventDispatcher.post(ne)
    }
}
