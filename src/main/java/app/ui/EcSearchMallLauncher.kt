/*
 * Handles a tap that opens the mall. It starts a search trace and tries to prefetch search results
 * for the guide's prefetch schema on a background executor. It then always routes to the guide's
 * schema with tracking parameters added. A failure or a non-search prefetch URI only resets the
 * trace, and navigation still happens. The prefetch job is submitted before the route opens, so
 * the two can overlap.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

/**
 * Opens the mall page from the no-anchor video button and prefetches the search result.
 */
object EcSearchMallLauncher {

    @JvmStatic
    fun openMall(
        context: Context?,
        guide: GuideContext,
        mallData: String?,
        diversionParams: String?,
        suggestGuideRequest: String?,
        extraParams: Map<String, String>?,
    ) {
        // Both early returns happen before any trace starts, so a missing context or schema leaves
        // tracing untouched.
        if (context == null) return
        val schema = guide.model.schema ?: return

        SearchTraceTracker.startNewTrace()
        SearchTraceTracker.advanceTrace(
            ContainerEvent.CLICK,
            null,
            { }
        )
        SearchTraceTracker.advanceTrace(
            ContainerEvent.PREFETCH,
            null,
            { }
        )

        try {
            val sparkSchema = MallGuideHelper.getPrefetchSchema(guide)
            // With no prefetch schema the URI is Uri.EMPTY, and the search-schema check below
            // decides what happens with it; a non-match resets the trace.
            var uri = sparkSchema?.let { UriProtector.parse(it) } ?: Uri.EMPTY

            val mallService = pluggableSpi(IECommerceMallService::class.java)
            mallService?.getMallPageTag()?.let { tag ->
                uri = UriReplacer.replace(uri, tag)
            }
            val searchService = pluggableSpi(IEcomSearchService::class.java)
            if (searchService != null && searchService.isEcomSearchSchema(uri)) {
                ExecutorHolder.executor()
                    .execute {
                        // The service is looked up again on the executor thread, and a null there
                        // drops the prefetch without resetting the trace.
                        pluggableSpi(IEcomSearchService::class.java)
                            ?.prefetchSearchResult(uri, PrefetchTaskType.POWER_PRELOAD.value, false)
                    }
            } else {
                SearchTraceTracker.resetTrace()
            }
        } catch (_: Throwable) {
            SearchTraceTracker.resetTrace()
        }

        val baseUri = UriProtector.parse(schema)
        val builder = UriBuilderHelper.appendParams(
            baseUri,
            arrayOf(
                "enter_method" to "click_no_anchor_video_button",
                "previous_page" to "homepage_hot",
                "diversion_config" to guide.diversionConfig,
                "mall_extra_info" to mallData,
                "diversion_params" to diversionParams,
                "suggest_guide_request_params" to suggestGuideRequest
            )
        )

        // Extra params are appended after the fixed ones, and this final string is what both the
        // perf tracker and the router receive.
        UriBuilderHelper.appendMap(builder, extraParams)
        val uriString = builder.toString()

        val monitor = pluggableSpi(IMallLandingPerfTracker::class.java)
        monitor?.onStartJumpToMall(uriString, null, true)

        SmartRouter.buildRoute(context, uriString).open()
    }
}
