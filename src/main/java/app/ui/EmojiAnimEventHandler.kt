/*
 * Plays the quick-comment emoji on an EmojiAnimAssem when the event's aweme id matches the current
 * video item, its content is non-empty and its position is 1.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/*
 Handle the [quickCommentEvent]
 */
internal class EmojiAnimEventHandler : Function2<EmojiAnimAssem, QuickCommentEvent?, Unit> {
    override fun invoke(assem: EmojiAnimAssem, event: QuickCommentEvent?) {
        with(assem) {
            // Only events carrying a fragmentId are checked here: when the checker flags the
            // cell's fragment, an event whose fragmentId differs from that fragment's hashCode is
            // dropped.
            if (event?.fragmentId != null) {
                val isShake = StoryCameraHelper.instance.fragmentStateChecker().isLoadingMore(
                    quickCommentStateHolder.value.cellParams?.fragment
                )

                // 事件不属于当前 Fragment 时不处理
                if (isShake && (event?.fragmentId != quickCommentStateHolder.value.cellParams?.fragment?.hashCode())) {
                    return
                }
            }
            val commentLightVideoStyle = EmojiAnimAssem.initialFlag
            if (event.isMatchingEmojiEvent(ItemParamsProvider.itemParamsOf(assem) as VideoItemParams)) {
                playground.playEmoji(event?.content ?: "")
            }
        }
    }
}
