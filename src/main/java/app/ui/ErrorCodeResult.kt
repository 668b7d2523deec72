/*
 * Error marker pairing an optional numeric error code with an optional throwable; both default to
 * null, and equality compares both.
 */
package app.ui

class ErrorCodeResult(errorCode: Int? = null, throwable: Throwable? = null) : GenericTag {
    val errorCode: Int?
    val throwable: Throwable?

    init {
        this.throwable = throwable
        this.errorCode = errorCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorCodeResult) return false

        if (this.throwable != other.throwable) return false
        return this.errorCode == other.errorCode
    }

    override fun hashCode(): Int {
        // The throwable's hash times 31, plus the code's hash, each 0 when null; for example, code
        // 5 with no throwable hashes to 5.
        val throwableHash = (if (this.throwable == null) 0 else this.throwable.hashCode()) * 31
        return throwableHash + (if (errorCode == null) 0 else errorCode.hashCode())
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("Error(throwable=").append(this.throwable)
                .append(", errorCode=").append(this.errorCode).append(')')
        )
    }
}
