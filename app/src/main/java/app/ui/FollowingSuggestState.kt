package app.ui

/**
 * 布局展现状态
 */
data class FollowingSuggestState(
    val showState:  OneShot<FollowingSuggestStateShowEvent> = OneShot(FollowingSuggestStateShowEvent())
): ViewState
