/*
 * Describes router start-up settings, but it has no constructor parameters and every field is a
 * fixed initializer, so all instances hold the same values.
 */
package app.ui

class RouterInitConfig {
    /**
     * Because these values are fixed at false, the empty schema and an empty list, equals returns
     * true for any two instances and hashCode gives every instance the same number.
     */
    val needInitSmartRouter: Boolean = false
    val schema: String = ""
    val otherSchemas: List<String> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouterInitConfig) return false
        if (needInitSmartRouter != other.needInitSmartRouter) return false
        if (schema != other.schema) return false
        if (otherSchemas != other.otherSchemas) return false
        return true
    }

    override fun hashCode(): Int {
        var result = needInitSmartRouter.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + otherSchemas.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("RouterInitConfig(")
            append("needInitSmartRouter=")
            append(this@RouterInitConfig.needInitSmartRouter)
            append(", schema=")
            append(this@RouterInitConfig.schema)
            append(", otherSchemas=")
            append(this@RouterInitConfig.otherSchemas)
            append(")")
        }
}
