/*
 * Wraps a SparkSecurityResult with flags telling whether a handler exists and whether the result
 * has been handled; equality, hashing and the string form all cover the wrapped result and both
 * flags.
 */
package app.ui

class DynamicSparkSecurityResult(
    /**
     * 持有的检测结果.
     */
    val result: SparkSecurityResult,

    /**
     * 是否有处理方.
     */
    val haveHandler: Boolean,

    /**
     * 是否已被处理.
     */
    var handled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicSparkSecurityResult) return false

        if (result != other.result) return false
        if (haveHandler != other.haveHandler) return false
        if (handled != other.handled) return false

        return true
    }

    override fun hashCode(): Int {
        // Because handled is mutable and feeds the hash, changing it changes hashCode, so an
        // instance kept in a hashed collection is no longer found under its old hash.
        var result1 = result.hashCode()
        result1 = 31 * result1 + haveHandler.hashCode()
        result1 = 31 * result1 + handled.hashCode()
        return result1
    }

    override fun toString(): String {
        return "DynamicSparkSecurityResult(result=$result, haveHandler=$haveHandler, handled=$handled)"
    }
}
