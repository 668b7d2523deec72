/*
 * Carries the room id, the anchor id and the viewer's guest or audience flags for a jump to a mic
 * room. Equality, hashing and text form cover all five properties, autoJump included.
 */
package app.ui

class MicRoomJumpEvent(
    val roomId: Long,
    val anchorId: Long?,
    val isInteractingAsGuest: Boolean,
    val isInteractingAsAudience: Boolean
) {
    /**
     * autoJump is true in every instance. Its check in equals therefore never separates two
     * events, and it adds the same constant term to every hash.
     */
    val autoJump = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicRoomJumpEvent) return false
        if (roomId != other.roomId) return false
        if (anchorId != other.anchorId) return false
        if (autoJump != other.autoJump) return false
        if (isInteractingAsGuest != other.isInteractingAsGuest) return false
        if (isInteractingAsAudience != other.isInteractingAsAudience) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils.hashLong(roomId)
        // A null anchorId hashes as 0, but equals still treats null and any present id as
        // different.
        result = 31 * result + (anchorId?.hashCode() ?: 0)
        result = 31 * result + ViewUtils.hashBoolean(autoJump)
        result = 31 * result + ViewUtils.hashBoolean(isInteractingAsGuest)
        result = 31 * result + ViewUtils.hashBoolean(isInteractingAsAudience)
        return result
    }

    override fun toString(): String {
        return "MicRoomJumpEvent(" +
                "roomId=$roomId, " +
                "anchorId=$anchorId, " +
                "autoJump=$autoJump, " +
                "isInteractingAsGuest=$isInteractingAsGuest, " +
                "isInteractingAsAudience=$isInteractingAsAudience" +
                ")"
    }
}
