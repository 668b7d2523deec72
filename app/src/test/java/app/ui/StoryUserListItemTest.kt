package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import org.junit.Assert.assertFalse
import org.junit.Test

class StoryUserListItemTest {
    @Test
    fun aUserRowWhoseBlockedStateChangesIsRebound() {
        val user = User()

        assertFalse(StoryUserListItem(user).areContentsTheSame(StoryUserListItem(user, isBlockedUser = true)))
    }
}
