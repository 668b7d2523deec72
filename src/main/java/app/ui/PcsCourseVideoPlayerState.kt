package app.ui

/**
 * Course video player state
 */
data class PcsCourseVideoPlayerState(
    val pageStatus: PlayerState = PlayerState.IDLE,
    val orientation: Int = 1,
    val videoList: List<PcsCourseVideoPlayerItem> = emptyList(),
    val videoIdList: List<Long> = emptyList(),
    val currentPosition: Int = 0,
    val allowPagerScrollUp: Boolean = true,
    val allowPagerScrollDown: Boolean = true,
) : ViewState
