/*
 * Result type for a successful page load, equal and hashed by its value alone.
 */
package app.ui

/**
 * Successful page result carrying [value].
 */
class PageResultHolder<T>(
    val value: T
) : PageResultWrapper<T>() {

    override fun toString(): String {
        return "Success(value=$value)"
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type argument is erased here, so holders with different T but equal values compare
        // equal. A null value hashes to 0.
        if (other !is PageResultHolder<*>) return false

        if (value != other.value) return false

        return true
    }
}
