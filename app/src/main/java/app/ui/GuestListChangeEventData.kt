/*
 * Immutable payload carrying the linked guests and the linked hosts of a co-host session. It is
 * posted on CohostGuestListChangeChannel, and its equality depends on both lists, so two events
 * are equal only when both lists match in content and order.
 */
package app.ui

data class GuestListChangeEventData(
    val linkedGuests: List<CohostUserItem>,
    val linkedHosts: List<CohostGuestItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GuestListChangeEventData) return false

        if (linkedGuests != other.linkedGuests) return false
        if (linkedHosts != other.linkedHosts) return false

        return true
    }

    /**
     * Combines the two list hashes with the factor 31, so swapping the two lists gives a different
     * hash.
     */
    override fun hashCode(): Int {
        var result = linkedGuests.hashCode()
        result = 31 * result + linkedHosts.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder().append("CohostGuestListChangeEventData(linkedGuests=")
            .append(this.linkedGuests).append(", linkedHosts=").append(this.linkedHosts).append(")")
            .toString()
    }
}
