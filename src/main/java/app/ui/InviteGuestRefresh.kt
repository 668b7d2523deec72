/*
 * Supplies the invite-guest list for a refresh. It reuses the list cached on the protocol, joins a
 * load job that is still active, or else fetches two user lists in parallel and builds the items
 * itself. The built list is stored in cachedList, so later refreshes return it without loading
 * again. The list is always returned wrapped in SearchSuccessResult.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.onRefresh(protocol: ContactLoader): SearchSuccessResult {
    TraceLogger.begin("LiveInviteGuestContentTabDataSourceProtocol@c79b.onRefresh\$2")
    val job = protocol.loadJob
    // Use the cached list, else join the running load or start a new one
    val list = protocol.cachedList ?: if (job != null && job.isActive) {
        job.await() as List<Any>
    } else {
        async {
            TraceLogger.begin("LiveInviteGuestContentTabDataSourceProtocol@c79b.realRefresh\$1")
            val deferreds = arrayOf(
                async { inviteGuestFirstListRefresh(protocol) },
                async { inviteGuestSecondListRefresh(protocol) }
            )
            // awaitAll returns results in the order of the deferreds, so index 0 is the first list
            // and index 1 the second.
            val results = awaitAll(*deferreds)
            val firstUsers = ListProtector.get(results, 0) as List<IMUser>
            val secondUsers = ListProtector.get(results, 1) as List<IMUser>
            val items = ArrayList<Any>()
            // An empty list adds neither a header nor items, so no empty section appears.
            if (!firstUsers.isEmpty()) {
                items.add(SectionHeaderItem(protocol.texts.firstTitle, null, 6))
                val userItems = ArrayList<Any>(CollectionUtils.capacity(firstUsers, 10))
                for (user in firstUsers) {
                    // The boolean passed to buildItem tells the two sections apart: true for
                    // first-list users, false for second-list users.
                    userItems.add(protocol.buildItem(user, true))
                }
                items.addAll(userItems)
            }

            if (!secondUsers.isEmpty()) {
                items.add(SectionHeaderItem(protocol.texts.secondTitle, null, 6))
                val userItems = ArrayList<Any>(CollectionUtils.capacity(secondUsers, 10))
                for (user in secondUsers) {
                    userItems.add(protocol.buildItem(user, false))
                }
                items.addAll(userItems)
            }

            // Caching here means the next refresh takes the first branch; the list is replaced
            // only when cachedList is cleared elsewhere.
            protocol.cachedList = items
            TraceLogger.end("LiveInviteGuestContentTabDataSourceProtocol@c79b.realRefresh\$1")
            items
        }.await() as List<Any>
    }
    val refreshResult = SearchSuccessResult(list)
    TraceLogger.end("LiveInviteGuestContentTabDataSourceProtocol@c79b.onRefresh\$2")
    return refreshResult
}
