/*
 * Immutable view state pairing a music ID with a pinned-video status, which defaults to
 * NOT_ALLOWED_SHOWN.
 */
package app.ui

data class FeaturedVideosIconState(
    val musicId: String = "",
    val pinnedVideoStatus: PinnedVideoStatus = PinnedVideoStatus.NOT_ALLOWED_SHOWN
) : ViewState {
    /**
     * The printed label is MusicCellFeaturedVideosIconState, not the class name.
     */
    override fun toString(): String {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("MusicCellFeaturedVideosIconState(musicId=").append(musicId)
            .append(", pinnedVideoStatus=").append(pinnedVideoStatus).append(')'))
    }
}
