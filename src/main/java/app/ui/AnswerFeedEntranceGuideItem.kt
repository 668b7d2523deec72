/*
 * Adapts one server message into a chat list item that shows the feed text, its first image and
 * suggestions, with diff checks keyed on uuid and text.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class AnswerFeedEntranceGuideItem(val message: ServerMessage2) : BaseChatItem(message), DiffItem2, SugProvider, TakoCardImageProvider {
    override val text = feed?.text
    override val image = feed?.images?.firstOrNull()
    /**
     * With no feed or no sug, an empty TakoSug is wrapped instead, so sugInfo is never null.
     */
    override val sugInfo = if (feed != null && feed.sug != null) ServerSug2(sug = feed.sug, message = message.message) else ServerSug2(sug = TakoSug())


    override fun areItemTheSame(seu: DiffItem2): Boolean {
        // Any BaseChatItem sharing the uuid counts as the same entry, not only this type.
        return if (seu is BaseChatItem) uuid == seu.uuid else seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return if (seu is AnswerFeedEntranceGuideItem) {
            areItemTheSame(seu) && text == seu.text
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "TakoAnswerFeedEntranceGuideItem(message=$message)"
}
