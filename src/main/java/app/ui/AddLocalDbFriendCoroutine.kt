/*
 * Appends the user to friendList only when no entry shares its uid, so repeated calls add no
 * duplicate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel

internal fun MufListPageViewModel.addLocalDbFriend(user: IMUser) {
    val userInList = friendList.indexOfFirst { it.uid == user.uid }
    if (userInList == -1)
        friendList.add(user)
}
