/*
 * Holds one recent-share record with value equality over all five fields, so two records are equal
 * only when user id, item id, share type and both timestamps all match.
 */
package app.ui

class RecentShareEntity(
    val shareTimeMillis: Long,
    val sendTimeMillis: Long,
    val currUid: String,
    val id: String,
    val shareType: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecentShareEntity) {
            return false
        }
        if (currUid != other.currUid) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (shareTimeMillis != other.shareTimeMillis) {
            return false
        }
        if (shareType != other.shareType) {
            return false
        }
        return sendTimeMillis == other.sendTimeMillis
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * records always hash alike.
     */
    override fun hashCode(): Int {
        return (((currUid.hashCode() * 31 + id.hashCode()) * 31 + shareTimeMillis.hashCode()) * 31 +
                shareType.hashCode()) * 31 + sendTimeMillis.hashCode()
    }

    override fun toString(): String {
        return "RecentShareEntity(currUid=$currUid, id=$id, shareTimeMillis=$shareTimeMillis, " +
                "shareType=$shareType, sendTimeMillis=$sendTimeMillis)"
    }
}
