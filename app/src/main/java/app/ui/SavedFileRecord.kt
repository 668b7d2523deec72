/*
 * Immutable pair of a file path and its createTime with value equality over both fields; hashCode
 * multiplies the path hash by 31 and adds ViewUtils.hashLong of the time, so equal records hash
 * alike.
 */
package app.ui

class SavedFileRecord(filePath: String, createTime: Long) {
    val filePath: String
    val createTime: Long

    init {
        this.filePath = filePath
        this.createTime = createTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SavedFileRecord) {
            return false
        }
        if (filePath != other.filePath) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (filePath.hashCode() * 31 + ViewUtils.hashLong(createTime))
    }

    override fun toString(): String {
        return "SavedFileRecord(filePath=${filePath}, createTime=${createTime})"
    }
}
