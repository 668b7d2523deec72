/*
 * Wraps a school name and id as a DiffItem2 whose item and content checks both fall back to
 * equals, so a change to either field reads as a different item.
 */
package app.ui

class CorrectSchool(
        val name: String,
        val id: String
) : DiffItem2 {

    override fun getChangePayload(item: DiffItem2): Any? = null

    /**
     * item == this runs item.equals(this), which is true only for a CorrectSchool with an equal
     * name and id.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this


    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CorrectSchool) return false

        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "CorrectSchool(name=$name, id=$id)"
    }

}
