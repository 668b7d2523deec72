/*
 * Holds selected users, defaulting to a new empty ArrayList built for each instance.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

import java.util.ArrayList

data class MentionAfterPublishPanelSelectedUsersState(
    val selectedUsers: List<User> = ArrayList()
)
