/*
 * A failed ResultState3 holding an optional throwable; two instances are equal when their
 * throwables are equal, so any two without a throwable match.
 */
package app.ui

class FailedResult<T>(val throwable: Throwable? = null) : ResultState3<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResult<*>) return false
        if (throwable != other.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        return throwable?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Failed(throwable=" + throwable + ")"
    }
}
