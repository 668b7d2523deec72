/*
 * Holds one recommended profile, with a default for every field, and derives a follow state and a
 * joined list of video ids from it.
 */
package app.ui

data class ProfileRecData(
    val uid: String = "",
    val name: String = "",
    val secUid: String = "",
    val bio: String = "",
    val avatarUrl: String = "",
    val followStatus: Int = DEFAULT_FOLLOW_STATUS,
    val isVerified: Boolean = false,
    val hasStory: Boolean = false,
    val videoCoverData: List<VideoCoverData> = emptyList()
) {
    companion object {
        const val DEFAULT_FOLLOW_STATUS = 0
    }

    fun getFollowState(): FollowState {
        // Statuses 1 and 2 map to FOLLOWING and 4 maps to REQUESTED. 0, -1 and any other value,
        // such as 3, fall back to TO_FOLLOW.
        return when (followStatus) {
            0 -> FollowState.TO_FOLLOW
            -1 -> FollowState.TO_FOLLOW
            1 -> FollowState.FOLLOWING
            2 -> FollowState.FOLLOWING
            4 -> FollowState.REQUESTED
            else -> FollowState.TO_FOLLOW
        }
    }

    fun joinedVideoIds(): String {
        // joinToString uses its default ", " separator, so ids 11 and 12 give "11, 12".
        return videoCoverData.map { it.videoId }.joinToString { it.toString() }
    }
}
