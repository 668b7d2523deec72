/*
 * Writes a fetched feed card response into the Aweme's cached holder and returns that holder. The
 * feedCardData assignment goes through onMainThread inside a block synchronized on the holder.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

internal class FeedCardFillJob(
    private val aweme: Aweme,
    private val response: EcSearchFeedCardResponse
) {
    suspend fun fill() = FeedCardCacheRegistry.getOrCreate(aweme).also { awemeCardData ->
        synchronized(awemeCardData) {
            onMainThread {
                awemeCardData.feedCardData = response
            }
        }
    }

}
