package app.ui

class FailedResult<T>(val throwable: Throwable? = null) : ResultState3<T> {

    /**
     * Failures compare by throwable; two without a throwable are equal and hash to 0.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FailedResult<*>) return false
        if (throwable != o.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        return throwable?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Failed(throwable=" + throwable + ")"
    }
}
