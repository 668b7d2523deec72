/*
 * Keeps the e-commerce videos among the first ten feed items, resolves each one's anchor info, and
 * gathers the primary and secondary prefix image URLs of all of them into one list run through
 * ListUtils.distinct. The ad dependency service is fetched per item, through the plugin factory
 * with a dependency report when the switch gate is on, or from the service registry otherwise. A
 * non-empty URL list is handed to a single prefetch job on the IO dispatcher, and the helper's
 * prefetched flag is set afterwards.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.ECAnchorInfo

class AnchorPrefixPrefetchCoroutine(private val list: List<Aweme>) {
    suspend fun prefetchPrefix() {
        TraceSection.begin("AnchorPrefixManager@ed48.prefetchPrefix\$1")

        val ecomVideos: List<Aweme> = list
            .let { ListUtils.take(10, it) }
            .filter { item: Aweme ->
                val service: IECommerceHostService?
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.instance.prepare()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = AdDependencyService.createIAdDependencyServicebyMonsterPlugin(false)
                    val hasService = service != null
                    EcomSaasReporter.reportDependency(
                        elapsedRealtime,
                        1,
                        IAdDependencyService::class.java.name,
                        service?.javaClass?.getName(),
                        hasService
                    )
                } else {
                    ServiceLocator.instance.prepare()
                    service = ServiceLocator.registry.getService(IAdDependencyService::class.java)
                }
                (service as IAdDependencyService?)?.isEcomVideo(item) == true
            }
        // Videos for which no anchor info resolves are skipped.
        val anchorInfos: List<ECAnchorInfo> = ecomVideos
            .mapNotNull { AnchorPrefixHelper.resolveAnchorInfo(it) }
        // For one anchor with primary [u1, u2] and secondary [u3], the flattened list is [u1, u2,
        // u3] before it is passed to ListUtils.distinct.
        val allUrls: List<String> = anchorInfos
            .flatMap { listOf(it.prefixPrimaryImageUrls, it.prefixSecondaryImageUrls).flatten() }
            .let { ListUtils.distinct(it) }
        if (allUrls.isNotEmpty()) {
            CoroutineLauncher.withDispatcher(
                CoroutineDispatchers.ioDispatcher,
                AnchorPrefixPrefetchJob(allUrls, null)
            )
        }

        // Set whether or not a job was launched; no try/catch here, so an exception above leaves
        // it unset.
        AnchorPrefixHelper.prefetched = true
        TraceSection.end("AnchorPrefixManager@ed48.prefetchPrefix\$1")
    }
}
