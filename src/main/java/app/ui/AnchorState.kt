/*
 * Payment state tagged "anchor_state" that carries an anchored method id and an optional tenure.
 * Two states are equal only when both fields match, and null tenures count as equal.
 */
package app.ui

class AnchorState(
    val anchorPmId: String,
    val tenure: String?
) : PaymentState2("anchor_state") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorState) return false

        if (anchorPmId != other.anchorPmId) return false
        if (tenure != other.tenure) return false

        return true
    }

    /**
     * A null tenure adds 0, so the hash then reduces to 31 times the id's hash.
     */
    override fun hashCode(): Int {
        var result = anchorPmId.hashCode()
        result = 31 * result + (tenure?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnchorState(anchorPmId=$anchorPmId, tenure=$tenure)"
    }
}
