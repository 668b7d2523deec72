package app.ui

class SuccessValue<T>(value: T) : ResultState3<T> {

    val value: T = value

    /**
     * Instances are equal when their values are equal; a null value hashes to 0.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SuccessValue<*>) return false
        if (value != o.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(value=" + value + ")"
    }

}
