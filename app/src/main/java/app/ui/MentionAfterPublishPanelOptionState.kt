package app.ui

import com.ss.android.ugc.aweme.profile.model.User

/**
 * Pairs a User with a selection flag; the defaults are a fresh User and selected.
 */
data class MentionAfterPublishPanelOptionState(
    val user: User = User(),
    val isSelected: Boolean = true
)
