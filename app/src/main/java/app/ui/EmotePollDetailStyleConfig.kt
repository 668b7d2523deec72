/*
 * Describes how the emote poll detail panel is shown, as an immutable set of flags with six
 * presets on the companion object: three viewer roles (anchor, moderator, audience), each in an
 * untimed and a timed form. Callers pick a preset and can make variants with copy. The timed
 * presets read their title and timer label from string resources once, when the companion object
 * is initialized.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 表情投票详情面板的展示配置
 */
data class EmotePollDetailStyleConfig(
    val title: String = "",
    val showUserPanel: Boolean = true,
    val timerLabel: String? = null,
    val canVote: Boolean = false,
    val canViewVoteList: Boolean = false,
    val haveEndButton: Boolean = false,
    val showPollProgress: Boolean = false,
    val userType: String = ""
) {

    companion object {
        /**
         * The untimed anchor and moderator presets differ only in userType. Both see the vote
         * list, the progress and an end button, but cannot vote.
         */
        val ANCHOR = EmotePollDetailStyleConfig(
            title = "",
            showUserPanel = true,
            canVote = false,
            canViewVoteList = true,
            haveEndButton = true,
            showPollProgress = true,
            userType = "anchor"
        )
        val MODERATOR = EmotePollDetailStyleConfig(
            title = "",
            showUserPanel = true,
            canVote = false,
            canViewVoteList = true,
            haveEndButton = true,
            showPollProgress = true,
            userType = "moderator"
        )
        /**
         * The untimed audience preset is the mirror image: it can vote but sees no vote list, no
         * progress and no end button.
         */
        val AUDIENCE = EmotePollDetailStyleConfig(
            title = "",
            showUserPanel = true,
            canVote = true,
            canViewVoteList = false,
            haveEndButton = false,
            showPollProgress = false,
            userType = "audience"
        )

        /**
         * The timed staff presets hide the user panel, add a title and a timer label, and drop the
         * end button.
         */
        val ANCHOR_TIMED = EmotePollDetailStyleConfig(
            title = ResourceUtils.getStringResource(R.string.v1r),
            showUserPanel = false,
            timerLabel = ResourceUtils.getStringResource(R.string.v1e),
            canVote = false,
            canViewVoteList = true,
            haveEndButton = false,
            showPollProgress = true,
            userType = "anchor"
        )

        val MODERATOR_TIMED = EmotePollDetailStyleConfig(
            title = ResourceUtils.getStringResource(R.string.v1r),
            showUserPanel = false,
            timerLabel = ResourceUtils.getStringResource(R.string.v1e),
            canVote = false,
            canViewVoteList = true,
            haveEndButton = false,
            showPollProgress = true,
            userType = "moderator"
        )

        /**
         * The timed audience preset keeps the user panel and has an empty title. Voting is off,
         * but the vote list and the progress are shown as they are for staff.
         */
        val AUDIENCE_TIMED = EmotePollDetailStyleConfig(
            title = "",
            showUserPanel = true,
            timerLabel = ResourceUtils.getStringResource(R.string.v1e),
            canVote = false,
            canViewVoteList = true,
            haveEndButton = false,
            showPollProgress = true,
            userType = "audience"
        )
    }
}
