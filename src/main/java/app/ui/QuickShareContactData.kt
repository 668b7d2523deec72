/*
 * Supplies a share label for a contact: an IMUser goes through UserNicknames with its display name
 * passed as the default, any other contact uses displayName, and null becomes empty.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class QuickShareContactData(val contact: IMContact) : ShareLabelProvider() {
    override fun getLabel(): String {
        return when (val current = contact) {
            is IMUser -> current.let {UserNicknames.nicknameOrDefault(it, it.displayName) }
            else -> current.displayName
        } ?: ""
    }
}
