/*
 * Wraps an optional Throwable; two wrappers are equal when their errors are equal, and a null
 * error hashes to 0.
 */
package app.ui

class ErrorResult7(val error: Throwable?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult7) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }


}
