/*
 * Wraps a typed lambda as a ToIntMapper, casting each input unchecked.
 */
package app.ui

class IntFunctionAdapter<T>(@JvmField val converter: (T) -> Int) : ToIntMapper {
    override fun mapToInt(value: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        return converter(value as T)
    }
}
