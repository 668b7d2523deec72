/*
 * Returns the first friendList entry whose uid matches, or null when none does.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel

internal fun MufListPageViewModel.findUser(uid: String): IMUser? {
    return friendList.find { it.uid == uid }
}
