/*
 * Reads all friends from the IM user service, then runs MufListFriendsLoader with them on the view
 * model's dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageViewModel
import kotlinx.coroutines.withContext

private suspend fun MufListPageViewModel.initFriends() {
    val allFriends = ServiceLocator.getIMService(false).imUserService.allFriends
    withContext(dispatcher, MufListFriendsLoader(this@initFriends, allFriends))
}
