package app.ui

// 关注关系页面状态
data class FollowRelationInfo(
    val isSelf: Boolean = false,
    val relationType: String = "",
    val pageSource: String? = null,
    val homepageUserId: String = "",
    val liveSortBy: String = "",
    val avatarBorderMultiViewController: AnimationController4? = null,
    val showGreetNoteSet: Set<String> = LinkedHashSet(),
    val fansCount: Int = 0
) : ViewState
