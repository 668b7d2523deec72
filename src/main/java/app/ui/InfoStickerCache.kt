/*
 * A process-wide holder for the sticker panel caches, all tied to one category key. updateCache
 * keeps paged recommended-sticker results, and any change of category key drops every cache so
 * categories never mix.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect

object InfoStickerCache {

    var cacheKey: String = ""

    // 贴纸收藏缓存
    var collectStickerCache: CollectStickerCache? = null
    // 贴纸拍同款缓存
    var setStickerCache: SetStickerCache? = null
    // 贴纸推荐缓存
    var stickerCache: GifTenorStickerCache? = null

    /**
     * 贴纸推荐缓存更新
     */
    fun updateCache(
        cursor: Int,
        categoryKey: String?,
        gifTenorStickers: List<ProviderEffect>,
        hasMore: Boolean,
    ) {
        // Nothing is cached while the experiment gate is off or the key is null or empty.
        if (!ExperimentGate17.isEnabled()) return
        categoryKey ?: return
        if (categoryKey.isEmpty()) return

        // Example: with cacheKey "a", a call with "b" nulls all three caches and stores "b", so
        // the page below starts a new cache.
        if (categoryKey != cacheKey) {
            collectStickerCache = null
            setStickerCache = null
            stickerCache = null
            cacheKey = categoryKey
        }
        // An existing cache takes the newest cursor and hasMore and appends the page; otherwise a
        // new cache is built around a copy of the page.
        stickerCache?.run {
            this.cursor = cursor
            this.hasMore = hasMore
            this.gifTenorStickerList?.addAll(gifTenorStickers)
        } ?: GifTenorStickerCache(
            cursor,
            hasMore,
            ArrayList(gifTenorStickers)
        ).run {
            stickerCache = this
        }
    }

}
