/*
 * Holds one frequently viewed author record for the current user id, built in
 * FollowingFrequentUserRepository.fetchFrequentUsers and saved to the preload cache, with value
 * equality over all five fields.
 */
package app.ui

class FollowingFrequentUserNewEntity(
    val relationType: Int,
    val id: Long,
    val updateTime: Long,
    val uid: String,
    val authorId: String
) {
    /**
     * Two entities are equal only when id, uid, authorId, relationType and updateTime all match,
     * so records that differ only in timestamp are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowingFrequentUserNewEntity) return false
        if (this.id != other.id) return false
        if (this.uid != other.uid) return false
        if (this.authorId != other.authorId) return false
        if (this.relationType != other.relationType) return false
        return this.updateTime == other.updateTime
    }

    /**
     * Combines the same five fields as equals with the usual multiply-by-31 scheme, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.uid.hashCode()
        result = 31 * result + this.authorId.hashCode()
        result = 31 * result + this.relationType
        return 31 * result + this.updateTime.hashCode()
    }

    override fun toString(): String {
        return "FollowingFrequentUserNewEntity(id=" + this.id + ", uid=" + this.uid + ", authorId=" + this.authorId + ", relationType=" + this.relationType + ", updateTime=" + this.updateTime + ")"
    }
}
