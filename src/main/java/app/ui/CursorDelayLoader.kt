/*
 * Wraps a callback-based group list fetch in suspend calls. Each load stores a fresh
 * CompletableDeferred in pendingResult and starts loadGroups with a CursorRefreshCallback built
 * from this loader. It then suspends until that deferred is completed or cancelled, because this
 * class never completes it itself.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

abstract class CursorDelayLoader(
    val tabKey: TabKey,
    val dependencies: ChatContext,
    config: BaseProtocolConfig,
) : BaseLoader(config) {
    var pendingResult: CompletableDeferred<ContactState>? = null

    final override suspend fun loadConversations(): ContactState {
        pendingResult?.let {
            if (it.isActive) {
                // Cancelling makes the earlier caller's await throw CancellationException, and
                // that caller's catch turns it into a SearchErrorResult.
                it.cancel(CancellationException("refresh restart"))
            }
        }
        val deferred = CompletableDeferred<ContactState>()
        pendingResult = deferred
        GroupChatServices.groupListFetcher().loadGroups(0L, CursorRefreshCallback(this))
        return try {
            deferred.await()
        } catch (e: Exception) {
            SearchErrorResult(e)
        }
    }

    final override suspend fun loadAfterDelay(cursor: Any?): ContactState {
        (cursor as? Long)?.let { delayTime ->
            val deferred = CompletableDeferred<ContactState>()
            pendingResult = deferred
            // The Long cursor is passed to the fetcher where a fresh refresh passes 0L.
            GroupChatServices.groupListFetcher().loadGroups(delayTime, CursorRefreshCallback(this))
            return try {
                deferred.await()
            } catch (e: Exception) {
                SearchErrorResult(e)
            }
        }
        // A null or non-Long cursor never reaches the fetcher.
        return SearchErrorResult(Exception("error cursor"))
    }
}
