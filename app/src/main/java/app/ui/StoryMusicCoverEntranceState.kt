/*
 * ViewState of unread story ids, a request id and an integer ring status, defaulting to empty,
 * empty and -1.
 */
package app.ui

data class StoryMusicCoverEntranceState(
    val unReadStoryIdList: List<String> = ArrayList(),
    val requestId: String = "",
    val ringStatus: Int = -1
) : ViewState
