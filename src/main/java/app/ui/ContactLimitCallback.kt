/*
 * Trims a loaded contact list to IM users other than the current user, keeping list order and
 * stopping at a cap, and passes the result to the callback's onContactsLoaded.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class ContactLimitCallback(
    private val limit: Int,
    private val callback: RelationDataCallback?
) : (List<BaseContact>, Boolean) -> Unit {
    override fun invoke(list: List<BaseContact>, p1: Boolean) {
        val uidMe = CurrentUserHelper.currentUser()?.uid

        val size = minOf(list.size, limit)

        // With a null callback nothing is filtered or reported.
        callback?.apply {
            val filteredList = mutableListOf<BaseContact>()

            for (contact in list) {
                if (contact is IMUser && contact.uid != uidMe) {
                    filteredList.add(contact)
                }
                // The cap is checked after each contact. For example, with limit 2 and list [me,
                // A, B, C], it skips me, adds A and B, then stops.
                if (filteredList.size >= size) {
                    break
                }
            }
            onContactsLoaded(filteredList)
        }
    }
}
