/*
 * Immutable record of one countdown event: its order, total and remaining time, and link-mic id.
 * Two instances are equal, and hash alike, exactly when all four fields match.
 */
package app.ui

/**
 * Parameters come in the order order, totalTime, remainTime, linkMicId. The two Long parameters
 * sit side by side, so positional callers that swap them still compile.
 */
class CountDownEventData(order: Int, totalTime: Long, remainTime: Long, linkMicId: String) {
    val totalTime: Long = totalTime
    val remainTime: Long = remainTime
    val order: Int = order
    val linkMicId: String = linkMicId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is CountDownEventData)) {
            return false
        }
        if (totalTime != other.totalTime) {
            return false
        }
        if (remainTime != other.remainTime) {
            return false
        }
        if (order != other.order) {
            return false
        }
        if (linkMicId != other.linkMicId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the four fields with the multiply-by-31 scheme, in the same order equals checks
        // them. A field added to equals must also be added here so that equal objects keep equal
        // hashes.
        return ((ViewUtils5.hashLong(this.totalTime) * 31 + ViewUtils5.hashLong(this.remainTime)) * 31 + this.order) * 31 + this.linkMicId.hashCode()
    }

    /**
     * The label and field order printed here differ from the class name and constructor order, so
     * log readers should match fields by name.
     */
    override fun toString(): String {
        val builder = StringBuilderUtils.obtain()
        builder.append("LiveShowCountDownEventData(totalTime=")
        builder.append(this.totalTime)
        builder.append(", remainTime=")
        builder.append(this.remainTime)
        builder.append(", order=")
        builder.append(this.order)
        builder.append(", linkMicId=")
        builder.append(this.linkMicId)
        builder.append(')')
        val result = StringBuilderUtils.build(builder)
        return result
    }
}
