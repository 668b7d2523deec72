/*
 * Bridge handler that copies four fields of the sync request into a map and passes them to the
 * mini drama search hub service. It falls back to NoOpSearchHub when no service implementation is
 * found.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.feed.IMiniDramaSearchHubService

class MiniDramaSearchHubHandler : SyncDataWithDramaFeedMethod() {
    override fun handle(model: SyncDataWithDramaFeedParams, block: CompletionBlock<SyncDataWithDramaFeedResult>, bridgeContext: BridgeContext) {
        // Values are put in as they are, so any of them may be null.
        val params = HashMap<String, Any?>().apply {
            put("awemeList", model.awemeList)
            put("collectionList", model.collectionList)
            put("uniqueKey", model.uniqueKey)
            put("enableShortDrama", model.enableShortDrama)
        }
        val service = pluggableSpi(IMiniDramaSearchHubService::class.java) ?: NoOpSearchHub()
        service.setSearchParams(params)
    }
}
