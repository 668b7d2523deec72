/*
 * Turns live notice and skylight user diff items into live POs keyed by the user's uid with the
 * FRIEND type, and stores them through feedStateProvider. It returns the number stored. If storing
 * throws, it logs the error and returns 0. Other item types, and items with no user, are dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef

private suspend fun storeLivePOData(
diffs: List<DiffItem>
): Int {
        val toStore = diffs.mapNotNull { item ->
            when (item) {
                is InboxLiveNoticeItem -> item.notice?.user?.let {
                    POElement(
                        PORef(it.uid, FriendStoryType.FRIEND.name),
                        SkylightLivePO(it)
                    )
                }
                is UserSkylightItem -> runCatching { item.user.user }.getOrNull()?.let {
                    POElement(
                        PORef(it.uid, FriendStoryType.FRIEND.name),
                        SkylightLivePO(it)
                    )
                }
                else -> null
            }
        }

        Logger2.info("SkylightLayeredDiskCacheService", "storeLivePOData, candidates size =  ${toStore.size}")

        return runCatching {
            FeedServiceProvider.instance.feedStateProvider.store(toStore)
            toStore.size
        }.onFailure {
            Logger2.error("SkylightLayeredDiskCacheService", "storeLivePOData, error: $it")
        }.getOrNull() ?: 0
}
