/*
 * Loads feed card data for the VM. It awaits the Deferred already stored on the cache holder if
 * there is one, otherwise it starts a new fetch. The result, possibly null, is then passed to
 * checkProductPack.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.CancellationException

class FeedCardVmFetchJob(
    private val cache: EcCardDataHolder,
    private val aweme: Aweme,
    private val vm: EcSearchFeedCardVM,
) {

    // <editor-fold defaultstate="collapsed" desc="Fetch job data">
    suspend fun fetchFeedCardData() {
        runCatching {
            val existingJob = cache.feedCardJob
            val feedCardData =
                if (existingJob != null) {
                    existingJob.await() as EcSearchFeedCardResponse?
                } else {
                    FeedCardFetcher.launchFetch(aweme)?.await()
                }
            vm.checkProductPack(aweme, feedCardData)
        }.onFailure {
            // Cancellation propagates. Any other failure, including one from checkProductPack, is
            // reported, logged as response_pack_fail and turns the VM state into Fail.
            if (it is CancellationException) throw it
            ErrorReporter.report(it)
            reportSearchCardStep("response_pack_fail", null) { }
            vm.setState { copy(data = Fail(Throwable())) }
        }
    }
    // </editor-fold>

}
