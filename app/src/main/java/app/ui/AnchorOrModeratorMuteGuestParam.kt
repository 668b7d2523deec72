/*
 * Carries the seven fields that MultiGuestManager.muteGuest passes to the
 * anchorOrModeratorMuteGuest request, with value-based equality, hashing and a string form over
 * all of them.
 */
package app.ui

class AnchorOrModeratorMuteGuestParam(
    val roomId: Long,
    val anchorId: Long,
    val channelId: Long,
    val guestId: Long?,
    val muteOp: Int,
    val changeScene: Int?,
    val operateUserId: Long?
) {
    /**
     * Two instances are equal only when all seven fields match, and nullable fields match when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnchorOrModeratorMuteGuestParam) {
            return false
        }
        val other2 = other
        return this.roomId == other2.roomId
                && this.anchorId == other2.anchorId
                && this.channelId == other2.channelId
                && this.guestId == other2.guestId
                && this.muteOp == other2.muteOp
                && this.changeScene == other2.changeScene
                && this.operateUserId == other2.operateUserId
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme. The three
     * non-null Long fields go through HashUtils.hashLong, and any null field adds 0, so objects
     * that are equal always get the same hash.
     */
    override fun hashCode(): Int {
        return (((((HashUtils.hashLong(this.roomId) * 31 +
                HashUtils.hashLong(this.anchorId)) * 31 +
                HashUtils.hashLong(this.channelId)) * 31 +
                (guestId?.hashCode() ?: 0)) * 31 +
                this.muteOp) * 31 +
                (changeScene?.hashCode() ?: 0)) * 31 +
                (operateUserId?.hashCode() ?: 0)
    }

    /**
     * The labels are spelled roomID, anchorID, channelID and guestID, which differs from the
     * property names.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("AnchorOrModeratorMuteGuestParam(roomID=").append(
                this.roomId
            ).append(", anchorID=").append(this.anchorId).append(
                ", channelID="
            ).append(this.channelId).append(", guestID=").append(this.guestId).append(
                ", muteOp="
            ).append(this.muteOp).append(", changeScene=").append(this.changeScene).append(
                ", operateUserId="
            ).append(this.operateUserId).append(')')
        )
    }
}
