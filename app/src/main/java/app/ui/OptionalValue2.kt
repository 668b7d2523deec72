/*
 * Holds an untyped value and reads it back as T through an unchecked cast, returning null only
 * when the instance is the private shared EMPTY.
 */
package app.ui

class OptionalValue<T>(val value: Any?){
    // 空实例返回 null，否则返回包装的值
    fun get(): T? {
        if (this == EMPTY) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    companion object {
        private val EMPTY: OptionalValue<Any> = OptionalValue(Any())

        fun <T> of(value: T): OptionalValue<T> {
            return OptionalValue(value)
        }
    }
}
