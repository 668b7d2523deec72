/*
 * Cuts a loaded contact list to at most two entries for a relation callback and delivers it
 * through onContactsLoaded. When onlyOtherUsers is set, it keeps only IM users other than the
 * current user.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

private class FilteredContactsCallback(
        private val callback: RelationDataCallback?,
        private val onlyOtherUsers: Boolean
    ) : (List<BaseContact>, Boolean) -> Unit {
        private val limit: Int = 2

        override fun invoke(list: List<BaseContact>, p1: Boolean) {
            val uidMe = CurrentUserHelper.currentUser()?.uid

            val size = minOf(list.size, limit)

            callback?.apply {
                val filteredList = mutableListOf<BaseContact>()

                for (contact in list) {
                    // With onlyOtherUsers false, every contact qualifies, so the result is simply
                    // the first min(list size, 2) entries. If the callback is null, nothing is
                    // delivered.
                    if ((contact is IMUser && contact.uid != uidMe) || !onlyOtherUsers) {
                        filteredList.add(contact)
                    }
                    if (filteredList.size >= size) {
                        break
                    }
                }
                onContactsLoaded(filteredList)
            }
        }
    }
