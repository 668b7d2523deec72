/*
 * Error marker wrapping an optional throwable; equality and hashing rely only on that throwable,
 * and the no-argument constructor leaves it null, which hashes to 0.
 */
package app.ui

class ErrorResult6(val throwable: Throwable?) : TypedMarker2 {
    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult6) return false

        return this.throwable == other.throwable
    }

    override fun hashCode(): Int {
        return if (this.throwable == null) 0 else this.throwable.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("Error(throwable=").append(this.throwable).append(
                ')'
            )
        )
    }
}
