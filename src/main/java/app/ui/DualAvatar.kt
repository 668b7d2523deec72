/*
 * StoryRevealEntryBase subtype over a user list whose getString returns one constant string
 * whatever the users.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class DualAvatar(override val users: List<User>) : StoryRevealEntryBase() {
    override fun getString(): String {
        return "story_reveal_centralized_entry_two_avatars"
    }
}
