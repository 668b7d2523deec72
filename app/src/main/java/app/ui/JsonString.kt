package app.ui

/**
 * Every JsonString equals every other, and all share one hash code.
 */
class JsonString : MarkerInterfaceB {
    override fun equals(other: Any?): Boolean = other is JsonString

    override fun hashCode(): Int = 0

    override fun toString(): String = "JsonString(jsonString=null)"
}
