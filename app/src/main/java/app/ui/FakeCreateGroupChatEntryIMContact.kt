/*
 * Wraps a group-chat entry's avatars, schema and title as an IMContact subclass.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class FakeCreateGroupChatEntryIMContact(
    val avatarUrl: String,
    val darkAvatarUrl: String,
    val schema: String,
    val title: String
) : IMContact() {
}
