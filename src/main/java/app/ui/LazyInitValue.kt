/*
 * Context value that caches its initializer's result; a null or "pns-null" result is not kept, so
 * the initializer runs again on the next read.
 */
package app.ui

class LazyInitValue(
    type: ValueType6,
    val initializer: () -> Any?
) : ContextValue(type) {

    var cachedValue: Any? = null

    override fun computeValue(): Any? {
        if (cachedValue == null || cachedValue == "pns-null") {
            cachedValue = initializer()
        }
        return cachedValue
    }

    override fun toString(): String {
        return "LazyInitValue{type=$type}"
    }
}
