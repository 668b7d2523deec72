/*
 * Reports the download state of one music item within a fragment, with an optional error; the
 * three-argument constructor leaves the error null. Equality and hashing cover all four fields.
 */
package app.ui

class MusicDownloadStatus(
    val fragmentId: Long,
    val musicId: Long,
    val status: ResultCode2,
    val error: Throwable?
) {
    constructor(fragmentId: Long, musicId: Long, status: ResultCode2) : this(fragmentId, musicId, status, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicDownloadStatus) return false

        return if (this.fragmentId != other.fragmentId) false
        else if (this.musicId != other.musicId) false
        else if (this.status != other.status) false
        else this.error == other.error
    }

    override fun hashCode(): Int {
        // Fragment id, music id and status are folded with factor 31, then the error's hash, or 0
        // for none, is added last, matching the order in which equals checks them.
        val fragmentId = ((ViewUtils5.hashLong(this.fragmentId) * 31 + ViewUtils5.hashLong(this.musicId)) * 31 + this.status.hashCode()) * 31
        return fragmentId + (if (this.error != null) this.error.hashCode() else 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("MusicDownloadStatus(fragmentId=").append(this.fragmentId).append(
                ", musicId="
            ).append(this.musicId).append(", status=").append(this.status).append(
                 ", error=").append(this.error).append(')'))
    }
}
