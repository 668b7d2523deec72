/*
 * Request to finish a channel, carrying an invocation id, a reason and an arch type. Unlike the
 * create and change-layout params, the caller supplies invokeId. Equality and hashing use these
 * three fields in the same order.
 */
package app.ui

class LinkMicFinishChannelParam(
    val invokeId: String,
    val finishReason: FinishChannelReason,
    val linkArchType: LinkArchType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicFinishChannelParam) {
            return false
        }
        if (invokeId != other.invokeId) {
            return false
        }
        if (finishReason != other.finishReason) {
            return false
        }
        if (linkArchType != other.linkArchType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with fields hashing to a, b and c, the result is (a*31 + b)*31 + c, wrapping on
        // Int overflow.
        var res = invokeId.hashCode()
        res = res * 31 + finishReason.hashCode()
        res = res * 31 + linkArchType.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicFinishChannelParam(")
            append("invokeId=$invokeId, ")
            append("finishReason=$finishReason, ")
            append("linkArchType=$linkArchType")
            append(")")
        }
    }
}
