/*
 * Maps one value in a reactive chain by running one of eleven bodies chosen by caseId, each
 * casting the captured source to the type it needs. The bodies turn source into an error, reshape
 * a feed response or an item page, pick a cached sticker config, swap a payment model, or chain a
 * retry step onto a timer. Any other caseId yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspCallbackOptModel
import com.ss.android.ugc.aweme.live.mix.game.model.GameCommonMixViewModel
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage

// Several mapping bodies share this class; caseId picks the one to run.
class ListMapper(private val source: Any?, private val caseId: Int) : MapFunction<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return when (caseId) {
            // Cases 0 to 2 ignore input and fail the chain with the captured Throwable.
            0 -> TimerObservable.error(source as Throwable)
            1 -> TimerObservable.error(source as Throwable)
            2 -> TimerObservable.error(source as Throwable)
            3 -> {
                val raw = input as GameFeedMixApiResponse
                val items = raw.awemeList
                val cursor = (source as GameCommonMixViewModel).cursor
                // Items and hasMore come from the API response, while the cursor comes from the
                // view model held as source.
                GameFeedResponse(items, GameCommonMixCursor(cursor), raw.hasMore)
            }
            4 -> {
                val cache = (input as ValueWrapper2<*>).value as ArticleStickerStorage.AssetConfigDiskCache?
                val cacheTimeMs = TimestampUtil.currentTimeSeconds() * 1000L
                var newAssetConfigCacheResponse: ArticleStickerConfigResponse? = null
                val responseExpiredTime =
                    cache?.response?.assetConfig?.brandIconUrlExpiredSeconds?.let { it * 1000L }
                // A missing cache counts as saved at time 0.
                val saveCacheTimeMs = cache?.cacheTimeMs ?: 0L
                val defalutExpiredTime =
                    ArticleStickerSettingsConfig.getConfig().expiredTimeMs ?: 86400000L
                // The cache is only used when not forced to refresh, it belongs to the current user and it has not expired.
                if ((source as Boolean?) != true && (cache?.userId == ArticleStickerStorage.getCurrentUserId())
                    && (responseExpiredTime == null || cacheTimeMs <= responseExpiredTime)
                ) {
                    // With now at 1,000,000,000 ms, saved at 999,000,000 ms and the 86,400,000 ms
                    // default, the age is 1,000,000, so the cached response is used; past the
                    // limit the result stays null.
                    if (cacheTimeMs - saveCacheTimeMs > defalutExpiredTime) {
                        CostLogMessage(defalutExpiredTime, 4)
                    } else {
                        newAssetConfigCacheResponse = cache!!.response
                    }
                }
                ValueWrapper2(newAssetConfigCacheResponse)
            }
            5 -> MusicError(source as List<MusicWaveBean>)
            6 -> {
                val pair = input as Pair<*, *>
                val items = pair.first as Iterable<*>
                val cursor = (pair.second as Number).toInt()
                val target = source
                // Only the first page (cursor 0) gets the extra items appended, and it keeps
                // cursor 0; later pages shift the cursor by the extra count, so 20 with 3 extras
                // becomes 23.
                val updatedItems = if (cursor == 0) {
                    ListUtils10.concat(items, (target as InfoStickerCompactHeaderViewModel).extraItems)
                } else {
                    items
                }
                val updatedCursor = if (cursor == 0) 0 else cursor + (target as InfoStickerCompactHeaderViewModel).extraItems.size
                Pair(updatedItems, updatedCursor)
            }
            7 -> {
                var buyerPayModel = input
                (EcomOspCallbackOptConfig.optModel.value as EcomOspCallbackOptModel?)?.let { model ->
                    if (model.optApiCallback == 2) {
                        // The held element replaces the incoming model only when optApiCallback is
                        // 2.
                        buyerPayModel = (source as ObjectHolder<*>).element
                    }
                }
                buyerPayModel
            }
            8 -> (input as TimerObservable<*>).flatMap(RetryWithDelay(source as RetryState, 1, input, 500L), false)
            9 -> {
                val timer = input as TimerObservable<*>
                timer.flatMap(ChainedStepMapper(source as RetryState, timer, 0), false)
            }
            // Fails the chain when the held element is null.
            10 -> (source as ObjectHolder<*>).element ?: throw IllegalArgumentException("Required value was null.")
            else -> null
        }
    }

}
