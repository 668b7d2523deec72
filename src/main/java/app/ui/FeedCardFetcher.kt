/*
 * Starts the product request for a subtype-3 feed card on the IO dispatcher and records the
 * Deferred on the Aweme's cached holder, so later callers await it instead of fetching again.
 * requestFeedCard gives the API 15 seconds and round-trips the Gson tree through JSON into
 * EcSearchFeedCardResponse. Any failure other than cancellation becomes a report and null.
 */
package app.ui

import com.google.gson.n
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

object FeedCardFetcher {

    // <editor-fold defaultstate="collapsed" desc="Fetch job data">
    @JvmStatic
    fun launchFetch(aweme: Aweme): Deferred<EcSearchFeedCardResponse?>? {
        val cardData = aweme.getCardData() ?: return null
        val config = cardData.config ?: return null
        // Missing card data, config or product ids, or any subtype other than 3, means no request
        // is made and null is returned.
        if (config.cardSubtype != 3) {
            return null
        }
        val productIdList = config.productIdList ?: return null

        val productIds = productIdList.toIdList()
        val layoutType = config.getLayoutType()
        val fromTab = config.contentType
        var productSize: Int? = null
        fun getProductSizeByLayoutType() {
            when (layoutType) {
                CardLayoutType.SINGLE_CARD, CardLayoutType.SINGLE_CARD2, CardLayoutType.SINGLE_CARD3, CardLayoutType.SINGLE_CARD4 ->
                    productSize = SingleCardProductSize.value
                else -> productSize = null
            }
        }
        getProductSizeByLayoutType()
        val openShopConfig =
            if (cardData.searchCardData?.cardSearchVoucher?.anyOrNull() != null) 1 else 0
        val contentType = fromTab
        // A tab entry wins over the layout. A single-card layout first takes
        // SingleCardProductSize, then a contentType found in TAB_REQUEST_MAP replaces it with that
        // entry's int.
        if (contentType != null) {
            FeedCardConstants.TAB_REQUEST_MAP[contentType.toString()]?.also {
                productSize = it.toInt()
            }
        }

        val deferred = CoroutineScope(EcDispatchers.IO).async {
            val response = requestFeedCard(productIds, productSize, openShopConfig, contentType)
            // FeedCardFillJob runs before the Deferred completes. A null response skips it.
            response?.let { FeedCardFillJob(aweme, it).fill() }
            response
        }
        // Stored here so FeedCardVmFetchJob awaits this request instead of launching another.
        FeedCardCacheRegistry.getOrCreate(aweme).also {
            it.feedCardJob = deferred
        }
        return deferred
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun requestFeedCard(
        productIds: List<Long>,
        productSize: Int?,
        openShopConfig: Int?,
        contentType: Int?,
    ): EcSearchFeedCardResponse? {
        try {
            val result: n = withTimeout(15000L) {
                FeedCardApi.fetchFeedCard(productIds, productSize, openShopConfig, contentType)
            }
            val json = GsonHolder.toJson(result)
            return try {
                val gson = GsonHolder.gson()
                val gsonConfig = GsonConfig.current()
                val type = if (gsonConfig != null && gsonConfig.useTypeOf) {
                    typeOf<EcSearchFeedCardResponse>().javaType
                } else {
                    object : TypeToken<EcSearchFeedCardResponse>() {}.type
                }
                // The as? cast yields null for an unexpected result. Exceptions of type s are
                // reported and also give null.
                gson.fromJson<Any?>(json, type) as? EcSearchFeedCardResponse
            } catch (e: s) {
                ErrorReporter.report(e)
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
        return null
    }
    // </editor-fold>

}
