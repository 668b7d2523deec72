/*
 * The success variant of AsyncValue. Its equality, hash and string form depend only on the wrapped
 * value, so two successes holding equal models compare equal.
 */
package app.ui

class PageLoadSuccess<T>(value: NearbyFeedModel?) : AsyncValue<T>() {
    @Suppress("UNCHECKED_CAST")
    override val value: T? = value as T?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageLoadSuccess<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(value=$value)"
    }
}
