/*
 * Holds a school's name, id, state and optional alias as a value type. equals compares all four
 * fields and hashCode combines them with the usual 31-multiplier scheme, so equal instances always
 * hash alike.
 */
package app.ui

class CompleteSchoolInfo(
    val name: String,
    val id: String,
    val state: String,
    val alias: String?
) {
    override fun toString(): String {
        return "CompleteSchoolInfo(name=$name, id=$id, state=$state, alias=$alias)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + state.hashCode()
        // A null alias adds 0 to the hash instead of failing.
        result = 31 * result + (alias?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteSchoolInfo) return false
        if (name != other.name) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (alias != other.alias) return false

        return true
    }
}
