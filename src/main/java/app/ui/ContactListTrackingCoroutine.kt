/*
 * Builds and sends the contact_user_list_full_request analytics event after a contact list fetch.
 * It combines the time elapsed since startTime, repository counts and per-type user counts into
 * one string map, all between trace begin and end markers.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Locale

internal suspend fun contactListTrackingCoroutine(
    result: Int,
    startTime: Long,
    dbUserCountList: ArrayList<Int>,
    originUserCount: Int,
    totalFriendCount: Int
) {
    TraceLogger.begin("IMContactManager@fb8a.trackContactUserListFullRequest\$1")

    // Message is built but not logged anywhere
    val longMessage = "doRealFetchAndDBUpdate: result=$result"

    // Elapsed milliseconds, so startTime must come from the same System.currentTimeMillis clock.
    val runTime = System.currentTimeMillis() - startTime
    val contactCount = DataStoreProvider.getContactRepository().fetchContactCount()
    val localFriendCount = DataStoreProvider.getContactRepository().countLocalFriends()

    val eventSender = PrivateProvider.instance.eventSender()
    val params = ParamsMap<String, String>()
    params.put("duration", runTime.toString())
    params.put("count", contactCount.toString())
    params.put("status", result.toString())
    ContactListType.values().forEach {
        // Skips UNKNOWN and any type whose index falls outside dbUserCountList, so a short list
        // simply leaves out those keys; for example, type 3 with a list of size 3 is dropped.
        if (it != ContactListType.UNKNOWN && it.type < dbUserCountList.size) {
            params.put(
                it.name.lowercase(Locale.ROOT),
                (ListProtector.get(dbUserCountList, it.type) as Number).toInt().toString()
            )
        }
    }
    params.put("already_clean_users", originUserCount.toString())
    params.put("local_friends_count", localFriendCount.toString())
    params.put("server_friends_count", totalFriendCount.toString())
    // This is negative when more friends are stored locally than the server reports.
    params.put("miss_friends_count", (totalFriendCount - localFriendCount).toString())
    eventSender.sendEvent("contact_user_list_full_request", params)

    TraceLogger.end("IMContactManager@fb8a.trackContactUserListFullRequest\$1")
}
