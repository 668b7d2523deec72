/*
 * Wraps one nullable value; equality, hashing and text form all depend on that value alone.
 */
package app.ui

internal class AsyncTypefaceResult(val result: Any?) {

    override fun equals(other: Any?): Boolean {
        return other is AsyncTypefaceResult &&
                result == other.result
    }

    /**
     * Kotlin's nullable hashCode gives 0 when result is null.
     */
    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String {
        return "AsyncTypefaceResult(result=$result)"
    }
}
