/*
 * Holds an error code, a detail code and a message as a value object, with equality, hashing and
 * printing that also take in the status field.
 */
package app.ui

class CourseDetailErrorInfo(
    val errorCode: Int,
    val detailCode: Int,
    val errorMsg: String
) {
    /**
     * Always -1, so it never makes two instances differ and only seeds the hash.
     */
    val status: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseDetailErrorInfo) return false
        if (this.status != other.status) return false
        if (this.errorCode != other.errorCode) return false
        if (this.detailCode != other.detailCode) return false
        if (this.errorMsg != other.errorMsg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + errorCode
        result = 31 * result + detailCode
        result = 31 * result + errorMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourseDetailErrorInfo(status=$status, errorCode=$errorCode, detailCode=$detailCode, errorMsg=$errorMsg)"
    }
}
