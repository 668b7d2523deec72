/*
 * Tracking record that pairs an optional business tag with a long duration. As a TrackAction it is
 * compared, hashed and printed by both values.
 */
package app.ui

class DataParseDurationTrackAction(val business: String?, val duration: Long) : TrackAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataParseDurationTrackAction) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null business counts as 0, so in that case the hash is just ViewUtils5.hashLong of the
        // duration.
        return (this.business?.hashCode() ?: 0) * 31 + ViewUtils5.hashLong(this.duration)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DataParseDurationTrackAction(business=").append(
                this.business
            ).append(", duration=").append(this.duration).append(')')
        )
    }
}
