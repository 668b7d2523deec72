/*
 * Holds one fragment's id, creation time and local file path, with equality, hashing and text form
 * all built from those three fields.
 */
package app.ui

class LiveRecordingsContent(
    val fragmentId: Long,
    val createTime: Long,
    val localFilePath: String,
) {
    override fun hashCode(): Int {
        // Hashes the three fields in declaration order with multiplier 31, so instances that
        // equals treats as equal always hash alike.
        return (fragmentId.hashCode() * 31 + createTime.hashCode()) * 31 + localFilePath.hashCode()
    }

    override fun toString(): String {
        return "LiveRecordingsContent(fragmentId=$fragmentId, createTime=$createTime, localFilePath='$localFilePath')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (LiveRecordingsContent::class.java != other?.javaClass) {
            return false
        }
        other as LiveRecordingsContent
        if (fragmentId != other.fragmentId) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (localFilePath != other.localFilePath) {
            return false
        }
        return true
    }
}
