/*
 * Holds a live room's ids, owner name and two image models as one immutable value. Equality,
 * hashing and text form are all built from the same six properties, in declaration order, so
 * instances compare by content.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Every property is nullable, so an instance with all six fields null is valid and equals any
 * other all-null instance.
 */
class RoomInfo(
    val roomId: String?,
    val roomOwnerId: String?,
    val roomOwnerSecId: String?,
    val roomOwnerName: String?,
    val roomOwnerAvatarUrlModel: UrlModel?,
    val roomCoverUrlModel: UrlModel?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfo) return false

        if (roomId != other.roomId) return false
        if (roomOwnerId != other.roomOwnerId) return false
        if (roomOwnerSecId != other.roomOwnerSecId) return false
        if (roomOwnerName != other.roomOwnerName) return false
        if (roomOwnerAvatarUrlModel != other.roomOwnerAvatarUrlModel) return false
        if (roomCoverUrlModel != other.roomCoverUrlModel) return false

        return true
    }

    /**
     * Each null property adds 0 before the next multiply by 31. If only roomCoverUrlModel is set,
     * to a model hashing to h, every earlier step stays 0 and the result is h.
     */
    override fun hashCode(): Int {
        var result = roomId?.hashCode() ?: 0
        result = 31 * result + (roomOwnerId?.hashCode() ?: 0)
        result = 31 * result + (roomOwnerSecId?.hashCode() ?: 0)
        result = 31 * result + (roomOwnerName?.hashCode() ?: 0)
        result = 31 * result + (roomOwnerAvatarUrlModel?.hashCode() ?: 0)
        result = 31 * result + (roomCoverUrlModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomInfo(roomId=$roomId, roomOwnerId=$roomOwnerId, roomOwnerSecId=$roomOwnerSecId, roomOwnerName=$roomOwnerName, roomOwnerAvatarUrlModel=$roomOwnerAvatarUrlModel, roomCoverUrlModel=$roomCoverUrlModel)"
    }


}
