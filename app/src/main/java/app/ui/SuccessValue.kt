/*
 * A successful ResultState3 wrapping one value; equality and hash follow that value, so wrappers
 * of equal values match and a null value hashes to 0.
 */
package app.ui

class SuccessValue<T>(value: T) : ResultState3<T> {

    val value: T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessValue<*>) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(value=" + value + ")"
    }

}
