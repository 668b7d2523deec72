/*
 * Fetches a user's local contact record through the contact API, possibly null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun messageRequestQualified(user: IMUser): IMUser? {
    return IMContactApi.getLocalUser(user)
}
