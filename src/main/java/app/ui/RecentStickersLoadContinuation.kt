/*
 * Obtains the component's recent-stickers holder, creating and storing it on first use under a
 * lock on the component. It then collects the user-scope cache's sticker flow and forwards each
 * emission to the component with the given ints.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache

/**
 * 获取 recentStickersCacheHolder，把它 userScope 上 RecentStickersCache 的 flow 收集到 comp。
 */
internal suspend fun collectRecentStickers(comp: StickerPanelAssemComponent, ctx: List<Int>) {
    TraceLogger.begin("RecentStickersChunk@9779.onCreate\$1")

    var holder = comp.recentStickersCacheHolder
    // Double-checked locking: the fast path skips the lock once a holder exists, and the re-read
    // inside the lock stops two callers from each creating one.
    if (holder == null) {
        holder = synchronized(comp) {
            val prev = comp.recentStickersCacheHolder
            if (prev == null) {
                val s = ServiceLocator36.provideRecentStickersCacheHolder()
                comp.recentStickersCacheHolder = s
                s
            } else {
                prev
            }
        }
    }

    val cache = holder.userScopeObject as RecentStickersCache?
    val flow = cache?.stickerItemsStateFlow
        ?: run {
            TraceLogger.end("RecentStickersChunk@9779.onCreate\$1")
            return
        }

    // Suspends for as long as the flow keeps emitting.
    flow.collect { stickers -> comp.onRecentStickersLoaded(stickers, ctx) }
}
