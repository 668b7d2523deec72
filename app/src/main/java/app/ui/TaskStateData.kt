/*
 * Holds the fields of one task state and gives the class value semantics by hand. equals compares
 * all nine constructor properties, hashCode folds the same nine in the same order, and toString
 * prints them all. Because parameter and conditions are var and take part in both equals and
 * hashCode, changing them on an instance already stored in a hash-based collection changes its
 * hash.
 */
package app.ui

class TaskStateData(
    val next: Long,
    val end: Boolean,
    val name: String,
    val comment: String?,
    val prev: List<Long>,
    val version: Long,
    val minAppVersion: Long,
    var parameter: String?,
    var conditions: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskStateData) return false

        if (next != other.next) return false
        if (end != other.end) return false
        if (name != other.name) return false
        if (comment != other.comment) return false
        // prev is compared with List equality, so the same ids in a different order make the two
        // objects unequal.
        if (prev != other.prev) return false
        if (version != other.version) return false
        if (minAppVersion != other.minAppVersion) return false
        if (parameter != other.parameter) return false
        if (conditions != other.conditions) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash;
        // nullable fields add 0 when null.
        var result = next.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + prev.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + minAppVersion.hashCode()
        result = 31 * result + (parameter?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyeTaskStateData(next=$next, end=$end, name=$name, comment=$comment, prev=$prev, version=$version, minAppVersion=$minAppVersion, parameter=$parameter, conditions=$conditions)"
    }


}
