/*
 * A named map of values, printed as "name: values". Two handles are equal when their names match
 * and their maps hold the same entries; map equality ignores the map's concrete type.
 */
package app.ui

class SparkSecurityHandle(
    val handleName: String = "spark_security_handle",
    val values: Map<String, Any> = mutableMapOf()
) {

    override fun toString(): String {
        return "$handleName: $values"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkSecurityHandle) return false

        if (this.handleName != other.handleName) return false
        if (this.values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = handleName.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }
}
