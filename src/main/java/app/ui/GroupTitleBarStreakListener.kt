/*
 * Refreshes the title bar streak state when a streak changes, ignoring changes for other
 * conversations.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel

/**
 * Streak 变化监听 — 刷新会话标题中的火花
 */
internal class GroupTitleBarStreakListener(
    private val viewModel: GroupTitleBarViewModel
) : StreakCallback {

    override fun onStreakChanged(streakData: StreakData, conversationId: String) {
        if (conversationId != viewModel.conversationId) return
        // The state takes the view model's streak, not the passed streakData.
        viewModel.setState { copy(streak = viewModel.streak) }
    }
}
