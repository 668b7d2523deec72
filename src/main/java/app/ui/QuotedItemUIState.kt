/*
 * Immutable view state for one quoted message, produced by QuotedItemProvider.resolveState. Its
 * defaults describe a quote that shouldShow rejects, and its equality compares the sender only by
 * uid.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class QuotedItemUIState(

    val sender: IMUser? = null,
    val isSelf: Boolean = true,
    val tag: QuotedContentType<TextSource> = NoOpRefContent,
    val content: RefMarker = NoOpRefBadge,
    val onClickUIState: ChatMarkerFour = QuotedDisplayNone,
    val isShowNewDesign: Boolean = false
): LiveMessageMarker {
    /**
     * Determines whether to show the quoted view.
     */
    fun shouldShow(): Boolean {
        // With the default tag NoOpRefContent and content NoOpRefBadge this returns false; either
        // a ContactQuote tag or any other content makes the view visible.
        return tag is ContactQuote<*> || content !is NoOpRefBadge
    }

    /**
     * Two states with different sender objects but the same uid are equal, and isShowNewDesign is
     * never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedItemUIState) return false
        if (sender?.uid != other.sender?.uid) return false
        if (isSelf != other.isSelf) return false
        if (tag != other.tag) return false
        if (content != other.content) return false
        if (onClickUIState != other.onClickUIState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sender?.hashCode() ?: 0
        result = 31 * result + ViewUtils5.hashBoolean(isSelf)
        result = 31 * result + tag.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + onClickUIState.hashCode()
        return result
    }

    /**
     * The sender is printed under the label quotedContentSender.
     */
    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
        builder.append("QuotedItemUIState(")
        builder.append("quotedContentSender=").append(sender).append(", ")
        builder.append("isSelf=").append(isSelf).append(", ")
        builder.append("tag=").append(tag).append(", ")
        builder.append("content=").append(content).append(", ")
        builder.append("onClickUIState=").append(onClickUIState).append(", ")
        builder.append("isShowNewDesign=").append(isShowNewDesign)
        builder.append(')')

        return StringBuilderUtils.build(builder)
    }
}
