/*
 * Suspends to look up a user's locally stored contact, possibly null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun localUser(user: IMUser): IMUser? {
    return IMContactApi.getLocalUser(user)
}
