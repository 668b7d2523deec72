/*
 * Tracking record with two long timings, an optional business tag, a chunk name and an optional
 * source instance id. As a TrackAction it is compared, hashed and printed by all five fields, in
 * the order business, chunkName, duration, fromInstanceId, stayTime.
 */
package app.ui

class ChunkDurationTrackAction(
    val duration: Long,
    val stayTime: Long,
    val business: String?,
    val chunkName: String,
    val fromInstanceId: String?
) : TrackAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChunkDurationTrackAction) {
            return false
        }
        if (this.business != other.business) {
            return false
        }
        if (this.chunkName != other.chunkName) {
            return false
        }
        if (this.duration != other.duration) {
            return false
        }
        if (this.fromInstanceId != other.fromInstanceId) {
            return false
        }
        if (this.stayTime != other.stayTime) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each long is turned into an int through ViewUtils5.hashLong and then folded in with
        // multiplier 31. The nullable business and fromInstanceId add 0 when they are absent.
        return (((((this.business?.hashCode()
            ?: 0) * 31 + this.chunkName.hashCode()) * 31 + ViewUtils5.hashLong(this.duration)) * 31 + (this.fromInstanceId?.hashCode()
            ?: 0)) * 31 + ViewUtils5.hashLong(this.stayTime))
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("ChunkDurationTrackAction(business=").append(
                this.business
            ).append(", chunkName=").append(this.chunkName).append(", duration=").append(
                this.duration
            ).append(", fromInstanceId="
            ).append(this.fromInstanceId).append(", stayTime=").append(this.stayTime).append(')')
        )
    }
}
