/*
 * Right case of Either, wrapping one value with value-based equality and printing.
 */
package app.ui

class EitherRight<R>(val value: R) : Either() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EitherRight<*>) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        // Null values hash to 0, so equal nulls hash alike.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Right(b=$value)"
    }
}
