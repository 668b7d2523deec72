/*
 * Picks share targets from the loaded contacts and stores them in users. It keeps IMUser entries,
 * takes the first three, keeps those the contact service reports as not eligible, and stores at
 * most two.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.DMSendToFriendMenuActionHelper

suspend fun DMSendToFriendMenuActionHelper.getUsersSuspend() {
    TraceLogger.begin("DMSendToFriendMenuActionHelper@572c.getUsers\$1")
    ShareUserSource.loadContacts()
    // Copies the contacts into a new list before filtering.
    val recentContacts = ArrayList(ShareUserSource.contacts)

    val imUsers = recentContacts.filterIsInstance<IMUser>()

    val eligibleUsers = ListUtils17.take(imUsers, 3)

    // Users are kept only when the contact service is available
    val notInGroup = eligibleUsers.filter { user ->
        val contactUtilService = ContactUtilServiceHolder.getContactUtilService() ?: return@filter false
        // Users the service reports as eligible are dropped. If the service is null, every user is
        // dropped and users ends up empty.
        !contactUtilService.isUserEligible(user)
    }

    val result = ListUtils17.take(notInGroup, 2)
    this.users = result
    TraceLogger.end("DMSendToFriendMenuActionHelper@572c.getUsers\$1")
}
