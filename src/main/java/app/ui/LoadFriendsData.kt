/*
 * Loads friends on the IO dispatcher using the view model's last request time, then publishes them
 * to selectedUsers. The list replaces the current value, or when merge is true it is appended
 * after the current selection.
 */
package app.ui

import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFriendsData(sessionShareViewModel: SessionShareViewModel, merge: Boolean) {
    TraceLogger.begin("SessionShareViewModel@57ac.loadFriendsData\$1")
    val lastRequestTime: Long = sessionShareViewModel.lastRequestTime
    var friends: MutableList<IUser> = withContext(Dispatchers.IO, loadFriendsDataLambda(sessionShareViewModel, lastRequestTime))
    val data: MutableLiveData<MutableList<IUser>> = sessionShareViewModel.selectedUsers
    if (merge) {
        // A new list is built, so the current value is not changed in place, and duplicates are
        // kept.
        val mutableListOf: MutableList<IUser> = ArrayList<IUser>()
        val value: MutableList<IUser>? = sessionShareViewModel.selectedUsers.value
        mutableListOf.addAll(value ?: emptyList())
        mutableListOf.addAll(friends)
        friends = mutableListOf
    }
    data.value = friends
    TraceLogger.end("SessionShareViewModel@57ac.loadFriendsData\$1")
}
