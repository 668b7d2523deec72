/*
 * Decides whether a contact is a user with follow status 2 who is not the signed-in account. Any
 * other contact type or status, or a uid equal to the current user id, gives false.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object ContactFollowChecker {
    
    private val lazyValue = IMLazy {
        object {
            val TAG = "ContactFollowChecker"
        }
    }

    fun isOtherFollowedUser(contact: IMContact?): Boolean {
        if (contact is IMUser && contact.followStatus == 2) {
            val uid = contact.uid

            val curUserId = AccountProxyService.userService().curUserId
            // A missing current user id throws IllegalStateException here instead of returning
            // false.
            checkNotNull(curUserId) { "must be available" }

            if (uid != curUserId) return true
        }
        return false;
    }
}
