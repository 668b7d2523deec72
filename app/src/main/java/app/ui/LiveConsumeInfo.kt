/*
 * Holds one aweme with its reverseIndex and responseTime as a value object. equals, hashCode and
 * toString all cover the same three fields, so two instances built from equal values compare and
 * hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class LiveConsumeInfo(
    val reverseIndex: Int,
    val responseTime: Long,
    val aweme: Aweme
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveConsumeInfo) return false
        val lc = other
        if (this.aweme != lc.aweme) {
            return false
        }
        if (this.reverseIndex != lc.reverseIndex) {
            return false
        }
        return this.responseTime == lc.responseTime
    }

    /**
     * Combines the fields in the order aweme, reverseIndex, responseTime, multiplying by 31 at
     * each step, and uses the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = this.aweme.hashCode()
        result = (result * 31) + Integer.hashCode(this.reverseIndex)
        return (result * 31) + ViewUtils5.hashLong(this.responseTime)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("LiveConsumeInfo(aweme=")
                .append(this.aweme).append(", reverseIndex=").append(
                    this.reverseIndex
                ).append(", responseTime=").append(this.responseTime)
                .append(')')
        )
    }
}
