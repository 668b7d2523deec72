/*
 * Maps a video event to a feed position using the PositionState from stateProvider, and accepts
 * every aweme. A first index comes from the state's mode. When that index is missing or negative,
 * recovery tries an id cached in the cursor session's mix feed, then the incremental id, the
 * secondary index and the fallback index, keeping the first non-negative position. A missing state
 * or no position gives EmptyResult; otherwise the result is a ValidPosition with the aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

internal class FeedPositionResolver(
    private val enabledCheck: () -> Boolean,
    private val stateProvider: () -> PositionState?,
    private val dataSource: SearchDataSource,
) : ResolverHandler {

    override fun matches(que: VideoEvent, aweme: Aweme): Boolean = true

    override fun resolveWithoutAweme(que: VideoEvent): ResultBase =
        ActionResolver.resolve(this, que)

    override fun resolve(que: VideoEvent, aweme: Aweme): ResultBase {
        val state = stateProvider() ?: return EmptyResult

        // Flags are checked in order, so pinned wins over byAid and byAid wins over byLocator;
        // byLocator counts only while enabledCheck returns true, and otherwise fallbackIndex is
        // used.
        val currentIndex = when {
            state.pinned -> dataSource.getPositionByIncrementalId(state.pinnedIndex)
            state.byAid -> dataSource.getPositionByIncrementalId(state.fallbackIndex)
                ?: dataSource.findAwemeWithPosition(aweme.aid.orEmpty())?.second ?: -1
            state.byLocator && enabledCheck() -> {
                dataSource.getPositionByIncrementalId(state.incrementalId)
                    ?: dataSource.findPositionByIncrementalId(state.incrementalId)
                    ?: dataSource.findPositionByIncrementalId(state.fallbackIndex)
                    ?: dataSource.findNextValidPosition(state.incrementalId)
            }
            else -> dataSource.getPositionByIncrementalId(state.fallbackIndex)
        }

        // A null index and any negative one both route into the recovery chain below, such as the
        // -1 when byAid finds neither the fallback index nor the aweme's aid.
        val validIndex = currentIndex ?: -1
        val targetIndex = if (validIndex >= 0) {
            validIndex
        } else {
            val cursor = state.cursor
            val session = cursor?.session
            session?.ensureLoaded()
            // The cached mix feed is consulted only when a session exists and its load state is
            // still invalid after loading.
            if (session != null && !session.loadState.valid) {
                // Recover the incremental id from the cached mix feed of the current item
                val fallbackId = state.cursor?.session?.let { current ->
                    val dataStore = current.owner.dataStore
                    current.ensureLoaded()
                    val itemKey = current.itemKey
                    val feed = dataStore.entries[SearchMixFeed::class]?.items?.get(itemKey) as SearchMixFeed?
                    feed?.retrieveIncrementalId()
                } ?: -1
                dataSource.getPositionByIncrementalId(fallbackId)
                    ?.takeIf { it >= 0 }
            } else null
        } ?: dataSource.getPositionByIncrementalId(state.incrementalId)
            ?.takeIf { it >= 0 }
            ?: run {
                val posByIndex = dataSource.getPositionByIncrementalId(state.secondaryIndex)
                if (posByIndex != null && posByIndex >= 0) posByIndex else null
            }
            ?: dataSource.getPositionByIncrementalId(state.fallbackIndex)
                ?.takeIf { it >= 0 }
            ?: return EmptyResult

        return ValidPosition(targetIndex, aweme)
    }
}
