/*
 * Pairs a room id with a forward stream state and an error, giving field-wise equality and a hash
 * that combines the three field hashes with factor 31.
 */
package app.ui

class LinkMicInteractForwardStreamStateInfo(
    val roomId: String,
    val state: ResultStatus6,
    val error: ErrorCode6
) {
    override fun toString(): String = "LinkMicInteractForwardStreamStateInfo(roomId=$roomId, state=$state, error=$error)"

    override fun hashCode(): Int = (roomId.hashCode() * 31 + state.hashCode()) * 31 + error.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkMicInteractForwardStreamStateInfo) return false

        if (this.roomId != other.roomId) return false
        if (this.state != other.state) return false
        if (this.error != other.error) return false

        return true
    }
}
