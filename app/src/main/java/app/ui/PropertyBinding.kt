/*
 * Pairs a class with a Kotlin property reference as a value object, so two bindings are equal and
 * hash alike only when both the class and the property are equal.
 */
package app.ui

import kotlin.reflect.KProperty1

class PropertyBinding(
    val clazz: Class<*>,
    val property: (KProperty1<*, *>)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyBinding) return false

        if (clazz != other.clazz) return false
        if (property != other.property) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clazz.hashCode()
        result = 31 * result + property.hashCode()
        return result
    }

    override fun toString(): String {
        return "Property(" +
            "clazz=$clazz, " +
            "property=$property)"
    }
}
