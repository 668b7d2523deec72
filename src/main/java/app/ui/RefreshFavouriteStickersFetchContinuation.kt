/*
 * Turns a successful favourites response into paging state, stored rows and optional image
 * preloads. The cursor and hasMore are stored first, the DAO replaceAll runs next, and
 * favouritesFetched is set last, only after the write has returned.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerFavoritesResp
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService

/**
 * [refreshFavouriteStickers] 拉取成功后的处理：
 *  1. 记录收藏列表的下一个游标 / 是否还有更多。
 *  2. 把每张收藏贴转成 [FavouriteStickerEntity]，交给 DAO 的 replaceAll 按当前用户写入。
 *  3. 开关打开且列表非空时，把前 12 张收藏贴的首个图片地址交给 [ResourcePreloader.preload]。
 *  4. 标记已拉过收藏。
 */
suspend fun IMStickerRepository.fetchFavouriteStickers(response: GetStickerFavoritesResp) {
    TraceLogger.begin("StickersRepoImpl@99ec.refreshFavouriteStickers$1")
    // 只拼出计数消息，不输出
    "refresh favourite stickers success, count: ${response.getStickers()?.size}"
    // A missing cursor becomes 0, and a null hasMore counts as false.
    favouriteCursor = response.getCursor()?.toLong() ?: 0L
    favouriteHasMore = response.getHasMore() == true
    val items: List<StickerItem> = response.getStickers() ?: emptyList()
    val entities: MutableList<FavouriteStickerEntity> = ArrayList()
    for (item in items) {
        // Items for which the factory returns null are dropped, so entities can be shorter than
        // items.
        val record = FavoriteRecordFactory.toFavoriteRecord(item, currentUid)
        if (record != null) {
            entities.add(record)
        }
    }
    // This is still called when the response has no stickers, with an empty list.
    database.favouriteStickerDao.replaceAll(currentUid, entities)
    if (ReplyFeatureFlags.isFeatureEnabled() && !items.isEmpty()) {
        // With 20 favourites, only the first 12 are considered. Any of those without an image URL
        // are skipped, so fewer than 12 resources may be built.
        val previewItems = items.take(12)
        val preloadResources: MutableList<IMImagePreloadResource> = ArrayList()
        for (item in previewItems) {
            val stickerBase = item.getStickerBase()
            val uri = stickerBase?.getImage()?.getUrlList()?.firstOrNull()
            if (uri != null) {
                val key = "fav_sticker_" + resolveName(item)
                preloadResources += IMImagePreloadResource(
                    key,
                    mapOf(
                        Pair("URL", uri),
                        Pair("CACHE_SPACE", StickerStyle.STABLE_STICKER.space),
                    ),
                )
            }
        }
        val preloadService = pluggableSpi(IIMPreloadService::class.java)
        // If the preload service or its session service is missing, the built list is discarded
        // and nothing is preloaded.
        if (preloadService != null && preloadService.getSessionService() != null) {
            ResourcePreloader.preload(preloadResources)
        }
    }
    favouritesFetched = true
    TraceLogger.end("StickersRepoImpl@99ec.refreshFavouriteStickers$1")
}
