/*
 * Left case of Either, wrapping one value with value-based equality and printing.
 */
package app.ui

class EitherLeft<L>(val value: L) : Either() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A Right holding an equal value is never equal to this.
        if (other !is EitherLeft<*>) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Left(a=$value)"
    }
}
