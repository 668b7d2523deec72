/*
 * Holds the outcome of turning a short link into a long one: the long link, the elapsed duration,
 * whether a cache answered, and an error code, error message and success flag. Equality covers all
 * six fields in a different order than they are declared in, and hashCode folds them in using that
 * same order.
 */
package app.ui

class Short2LongResult(
    val longLink: String,
    val duration: Long,
    val isCacheHit: Boolean,
    val errorMsg: String,
    val errorCode: Int,
    val isSuccess: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Short2LongResult) return false

        if (longLink != other.longLink) return false
        if (isCacheHit != other.isCacheHit) return false
        if (isSuccess != other.isSuccess) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longLink.hashCode()
        result = 31 * result + isCacheHit.hashCode()
        result = 31 * result + isSuccess.hashCode()
        // errorCode is an Int, so it goes into the hash directly without a hashCode call.
        result = 31 * result + errorCode
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Short2LongResult(longLink=$longLink, isCacheHit=$isCacheHit, isSuccess=$isSuccess, errorCode=$errorCode, errorMsg=$errorMsg, duration=$duration)"
    }
}
