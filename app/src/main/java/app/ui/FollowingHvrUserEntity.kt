/*
 * Holds one high-value author link for a user, pairing authorId with flags for frequent watching
 * and frequent interaction. FollowingFrequentUserRepository stores these and loads them to build
 * the frequent-users request JSON. FollowingFeedCacheUpdater maps each authorId to its id to order
 * cached feed items.
 */
package app.ui

class FollowingHvrUserEntity(
    val uid: String,
    val id: Long,
    val authorId: String,
    val frequentWatched: Boolean,
    val frequentInteract: Boolean
) {
    /**
     * Equality requires id, uid, authorId and both flags to match; fields are checked in that
     * order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is FollowingHvrUserEntity) {
            false
        } else {
            val hvrUserEntity = other
            if (id != hvrUserEntity.id) {
                false
            } else if (uid != hvrUserEntity.uid) {
                false
            } else if (authorId != hvrUserEntity.authorId) {
                false
            } else if (frequentWatched != hvrUserEntity.frequentWatched) {
                false
            } else {
                frequentInteract == hvrUserEntity.frequentInteract
            }
        }
    }

    /**
     * Hashes the five equality fields in the same order with factor 31, which keeps the equals and
     * hashCode contract.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + frequentWatched.hashCode()
        return 31 * result + frequentInteract.hashCode()
    }

    override fun toString(): String {
        return "FollowingHvrUserEntity(id=$id, uid=$uid, authorId=$authorId, frequentWatched=$frequentWatched, frequentInteract=$frequentInteract)"
    }
}
