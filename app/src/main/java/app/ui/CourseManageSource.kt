/*
 * Carries the parameters that identify an entry into course management and compares instances by
 * value. Equality, hashing and text output are written by hand and cover all five properties, so
 * two instances with the same values count as equal wherever they are compared or hashed.
 */
package app.ui

class CourseManageSource(
    val uiVersion: Int,
    val anchorUid: Long?,
    val courseId: Long?,
    val showEntrance: String,
    val previousPage: String
) : ExtraParamMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseManageSource) return false
        return anchorUid == other.anchorUid &&
            courseId == other.courseId &&
            showEntrance == other.showEntrance &&
            previousPage == other.previousPage &&
            uiVersion == other.uiVersion
    }

    /**
     * Hashes the same fields that equals compares, so equal instances always share a hash. A null
     * id adds 0; for example, two nulls and empty strings give a result made only from uiVersion
     * and the string hashes.
     */
    override fun hashCode(): Int {
        var result = anchorUid?.hashCode() ?: 0
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + showEntrance.hashCode()
        result = 31 * result + previousPage.hashCode()
        result = 31 * result + uiVersion
        return result
    }

    override fun toString(): String {
        return "CourseManageSource(anchorUid=$anchorUid, courseId=$courseId, showEntrance=$showEntrance, " +
            "previousPage=$previousPage, uiVersion=$uiVersion)"
    }
}
