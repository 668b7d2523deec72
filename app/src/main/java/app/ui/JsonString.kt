package app.ui

/**
 * Every JsonString equals every other, while hashing always throws, so avoid hash-based
 * collections.
 */
class JsonString : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is JsonString

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "JsonString(jsonString=null)"
}
