/*
 * Takes the first ten feed items, keeps those the ad dependency service reports as e-commerce
 * videos, and takes the icon URL list of the first one whose icon info has a non-null list. The
 * service is looked up again for every item: through the plugin factory with a dependency report
 * when the switch gate is on, otherwise from the service registry. Any throwable during selection
 * leaves no URLs. A non-empty result, cut down to its strings, is handed to a prefetch job on the
 * IO dispatcher, and the loader's prefetched flag is then set.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.ad.AdDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ad.IAdDependencyService
import com.ss.android.ugc.aweme.feed.model.Aweme

class AnchorIconPrefetchCoroutine(private val list: List<Aweme>) {
    suspend fun prefetchIcon() {
        TraceSection.begin("AnchorIconManager@d83f.prefetchIcon\$1")

        // Typed as List<*>? because the icon info list is not assumed to hold strings; a null
        // service makes the cast below throw, and the catch turns that into null.
        val iconUrls: List<*>? = try {
            val ecomVideos: List<Aweme> = ListUtils.take(10, list)
                .filter { item: Aweme ->
                    val service: IECommerceHostService?
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceLocator.instance.prepare()
                        // The timestamp is taken before the factory call and reported together
                        // with the service class name and whether a service came back.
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
                    (service as IAdDependencyService).isEcomVideo(item)
                }
            // first ecommerce video that has icon urls
            ecomVideos.firstNotNullOfOrNull { aweme ->
                AnchorIconLoader.getIconInfo(aweme).iconUrls
            }
        } catch (e: Throwable) {
            null
        }

        if (iconUrls != null) {
            // An empty list gives null, so no job starts; elements that are not strings are
            // dropped, e.g. ["a", 3] becomes ["a"].
            val safeList = (if (!iconUrls.isEmpty()) iconUrls.filterIsInstance<String>() else null)
            if (safeList != null) {
                CoroutineLauncher.withDispatcher(
                    CoroutineDispatchers.ioDispatcher,
                    AnchorIconPrefetchJob(safeList, safeList, null)
                )
            }
        }

        // Set on every run that reaches here, including when nothing was found or the selection
        // threw.
        AnchorIconLoader.prefetched = true
        TraceSection.end("AnchorIconManager@d83f.prefetchIcon\$1")
    }
}
