/*
 * A chapter divider entry in the message list with the fixed type -5000 and an id taken from
 * IdCounter once, at construction. Because msgType is constant and is the only field compared,
 * every instance equals every other and all share one hash code.
 */
package app.ui

class NovelChapterDividerMessage(index: Int = 0) : MessageTypeState {
    override val msgType: Int?
        get() = -5000

    private val incrementalId = IdCounter.next()

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return incrementalId.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NovelChapterDividerMessage) return false

        if (msgType != other.msgType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msgType?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return buildString {
            append("TakoNovelChapterDividerMessage(")
            append("msgType=").append(msgType)
            append(")")
        }
    }
}
