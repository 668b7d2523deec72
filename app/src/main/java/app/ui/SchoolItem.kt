/*
 * Wraps a CompleteSchoolInfo with an optional highlight range and the search term for a list row,
 * and acts as its own diff item using field-by-field equality.
 */
package app.ui

class SchoolItem(
    val completeSchoolInfo: CompleteSchoolInfo,
    val highlightRange: Pair<Int, Int>?,
    val searchTerm: String
) : DiffItem2{
    override fun toString(): String {
        return "SchoolItem(completeSchoolInfo=$completeSchoolInfo, highlightRange=$highlightRange, searchTerm=$searchTerm)"
    }

    override fun hashCode(): Int {
        var result = completeSchoolInfo.hashCode()
        // A null highlight range adds 0 to the hash.
        result = 31 * result + (highlightRange?.hashCode() ?: 0)
        result = 31 * result + searchTerm.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolItem) return false
        if (completeSchoolInfo != other.completeSchoolInfo) return false
        if (highlightRange != other.highlightRange) return false
        if (searchTerm != other.searchTerm) return false
        return true
    }

    /**
     * No payload is ever supplied, so a change carries no partial-update data.
     */
    override fun getChangePayload(other: DiffItem2): Any?{
        return null
    }



    /**
     * Identity and content both use equals over all three fields, so a row whose search term or
     * highlight range changes counts as a different item, not an updated one.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }

}
