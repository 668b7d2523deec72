/*
 * Holds the invocation id of a link-mic request together with the response it received. Two
 * instances are equal only when both the id and the LinkMicRespModel content are equal.
 */
package app.ui

class LinkMicReqSuccessModel(
    val invokeId: String,
    val content: LinkMicRespModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicReqSuccessModel) {
            return false
        }
        if (invokeId != other.invokeId) {
            return false
        }
        if (content != other.content) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the id and then the content with multiplier 31, covering the same
        // fields that equals compares.
        var res = invokeId.hashCode()
        res = res * 31 + content.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicReqSuccessModel(")
            append("invokeId=$invokeId, ")
            append("content=$content")
            append(")")
        }
    }
}
