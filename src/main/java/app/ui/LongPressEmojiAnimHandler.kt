/*
 * Shows the long-press emoji burst in hostView when an event targets the assem's current video
 * with non-empty content and position 4. The host is made visible first, then one of three paths
 * runs, chosen by the animation downgrade config. A hostView that is not a ParticleBurstLayout
 * makes the handler do nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.longpressanim.LongPressEmojiAnimAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/*
 Handle the [quickCommentEvent]
 */
internal class LongPressEmojiAnimHandler(
    private val hostView: View,
) : Function2<LongPressEmojiAnimAssem, QuickCommentEvent?, Unit> {
    override fun invoke(assem: LongPressEmojiAnimAssem, event: QuickCommentEvent?) {
        with(assem) {
            if (event != null &&
                event.awemeId == (itemHolder?.itemParams as VideoItemParams?)?.aweme?.aid &&
                event.content.isNotEmpty() &&
                event.position == 4
            ) {
                (hostView as? ParticleBurstLayout)?.run {
                    // The old visibility is read before forcing VISIBLE so the helper gets both
                    // the previous and the new state.
                    val preV = visibility
                    visibility = View.VISIBLE
                    AttachInfoRecomputeHelper.animateVisibility(preV, View.VISIBLE, this)
                    val isDowngrade = AnimationDowngradeConfigHelper.isReduceMotion()
                    // Reduce-motion wins: the text goes only to the long-press controller's
                    // comment input. Otherwise, burstAt or burst receives the event point and the
                    // controller's comment bounds.
                    if (isDowngrade) {
                        longPressController.value?.onCommentInput(event.content)
                    } else if (AnimationDowngradeConfigHelper.isDowngradeEnabled()) {
                        burstAt(event.content, event.point, longPressController.value?.commentBounds) {}
                    } else {
                        val isStory = (itemHolder?.itemParams as VideoItemParams?)?.aweme.isStoryItem
                        burst(event.content, event.point, longPressController.value?.commentBounds) {}
                    }
                }
            }
        }
    }
}
