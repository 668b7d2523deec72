/*
 * Value holder that pairs a numeric duration with an index and a requested flag, and compares all
 * three in equals and hashCode.
 */
package app.ui

class EcSearchFeedVideoDurationRequest<T : Number>(val duration: T, val index: Int) {
    /**
     * Settable only inside the module; because it feeds hashCode, flipping it moves an instance
     * that is already stored as a hash key.
     */
    var hasRequested = false; internal set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcSearchFeedVideoDurationRequest<*>) return false

        if (duration != other.duration) return false
        if (index != other.index) return false
        if (hasRequested != other.hasRequested) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + index
        result = 31 * result + hasRequested.hashCode()
        return result
    }

    override fun toString(): String {
        return "EcSearchFeedVideoDurationRequest(duration=$duration, index=$index, hasRequested=$hasRequested)"
    }
}
