/*
 * Validates an article sticker config response and persists it with the current user and a
 * timestamp as JSON in Keva. It then posts the response's asset config to live data. A single
 * shared instance is exposed for callers.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage

/** Caches a valid article sticker config response on disk and publishes its asset config. */
class ArticleStickerConfigConsumer :
    ItemConsumer<ArticleStickerConfigResponse> {
    override fun accept(response: ArticleStickerConfigResponse) {
        TraceLogger.begin("ArticleStickerStorage@913a.updateConfig\$4\$1")
        // A null or nonzero status code throws before anything is written, so the stored config is
        // left as it was; the trace end call is skipped too.
        if (response.statusCode == null || response.statusCode != 0) {
            throw IllegalStateException(
                "request server failed, ${"response is not valid, $response"}",
            )
        }
        val userId = ArticleStickerStorage.getCurrentUserId()
        val updateTime =
            TimeUtil.currentSeconds() * 1000L
        val assetDiskEntry =
            ArticleStickerStorage.AssetConfigDiskCache(
                userId,
                updateTime,
                response,
            )
        ArticleStickerStorage.getKeva().storeString("STORAGE_KEY_ARTICLE_STICKER_CONFIG", JsonUtils.toJson(assetDiskEntry))
        ArticleStickerStorage.assetConfigLiveData.postValue(response.assetConfig)
        TraceLogger.end("ArticleStickerStorage@913a.updateConfig\$4\$1")
    }

    companion object {
        @JvmField val instance: ArticleStickerConfigConsumer = ArticleStickerConfigConsumer()
    }
}
