/*
 * Wraps a server message as a multi-bubble text answer with hints and suggestions; it is never
 * hidden and has no placeholder sources. Diffing treats only this type with a matching uuid as the
 * same entry, and redraws when the text changes.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class MultiBubbleAnswerTextItem(val message: ServerMessage2) : BaseChatItem(message), DiffItem2, TextMessageData, SugProvider {
    override val text = feed?.text
    override val hint: String? = feed?.hint
    override val hintInText: String? = feed?.hintInText
    /**
     * A missing feed or sug gives an empty TakoSug wrapper rather than null.
     */
    override val sugInfo = if (feed != null && feed.sug != null) ServerSug2(sug = feed.sug, message = message.message) else ServerSug2(sug = TakoSug())
    override val placeholderSources: Map<String, TakoPlaceholderSource>?
        get() = null
    override val isHidden: Boolean
        get() = false

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        // Unlike the image and guide items, a BaseChatItem of another class never matches here,
        // even with an equal uuid.
        return if (seu is MultiBubbleAnswerTextItem) uuid == seu.uuid else seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return if (seu is MultiBubbleAnswerTextItem) {
            areItemTheSame(seu) && text == seu.text
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "TakoMultiBubbleAnswerTextItem(message=$message)"
}
