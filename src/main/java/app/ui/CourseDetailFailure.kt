/*
 * Course detail holder that carries a failure's error info; two failures are equal when their
 * infos match on codes and message.
 */
package app.ui

class CourseDetailFailure(
    val info: CourseDetailErrorInfo
) : CourseDetailHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseDetailFailure) return false
        if (this.info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "Failure(info=$info)"
    }
}
