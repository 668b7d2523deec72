/*
 * Tracking record that pairs an optional business tag with a required result type string. As a
 * TrackAction it is compared, hashed and printed by both values.
 */
package app.ui

class DataParseResultTrackAction(val business: String?, val resultType: String) : TrackAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataParseResultTrackAction) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.resultType != other.resultType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with business null the null term is 0, and 0 times 31 adds nothing, so the
        // result is just the resultType hash.
        return (this.business?.hashCode() ?: 0) * 31 + this.resultType.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DataParseResultTrackAction(business=").append(
                this.business
            ).append(", resultType=").append(this.resultType).append(')')
        )
    }
}
