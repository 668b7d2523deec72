/*
 * Saves the recent stickers list: logs it, serializes it to JSON and stores the text in the
 * cache's storage under a fixed key.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache

class PersistRecentStickersCoroutine(
    private val cache: RecentStickersCache,
    private val stickers: List<RecentStickersCache.StickerV2>
) : Function2<Any?, Any?, Any?> {
    // The launcher calls this on the dispatcher it was given.
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        run()
        return Unit
    }

    private fun run() {
        AmemSdkHelperTwo.release(
            AmemSdkHelperTwo.newBuilder().append("persist recent stickers ")
                .append(stickers.joinToString { it.toString() })
        )
        val content = GsonHelper2.toJson(RecentStickersCache.RecentStickersCacheBeanV2(stickers))
        // If serialization yields null, nothing is written and the stored value keeps its previous
        // content.
        if (content != null) {
            cache.storage.storeString("recent_stickers_v2", content)
        }
    }
}
