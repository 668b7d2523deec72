/*
 * Looks up the given user's local contact via the contact API; may return null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun produceAccessory(user: IMUser): IMUser? {
    return IMContactApi.getLocalUser(user)
}
