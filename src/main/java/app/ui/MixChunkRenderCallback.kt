/*
 * Handles a chunk's render outcome. On success it moves the view model to LoadingState, advances
 * bizVm.loadStage and records perf timings against the MixPerfMonitor event keyed by the request
 * id's hash. On failure it reports error 1003 through the repo's errorCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

class MixChunkRenderCallback(
    private val viewModel: MixPageViewModel,
    private val repo: EcVSearchRefreshRepo,
    private val pageResult: MixPageResponse,
    private val pageInfo: MixPageInfo,
    private val chunkNameRef: ValueRef<String?>,
    private val chunkIndex: Int,
    private val startTime: Long,
    private val pageUrls: List<String?>
) : BulletinEventSink {

    override fun onTimestamp(timestamp: Long) {
        PaymentLogger.log { "chunk render success" }
        viewModel.updateState(LoadingState)
        // Stage 1 is set for every successful chunk; only a chunk whose productPackType is 1 moves
        // it on to 2 below.
        repo.bizVm.loadStage = 1
        val resource = pageResult.resp
        val type = resource?.chunkMeta?.productPackType
        resource?.chunkMeta?.chunkName?.let { name ->
            val req = pageInfo as SearchRequest
            // Render duration is measured from this callback's startTime, while chunkRenderTime
            // below uses the perf event's own startTime.
            MixPerfMonitor.findEvent(req.requestId.hashCode())?.recordLynxRender(timestamp - startTime, name)
            MixPerfMonitor.findEvent(req.requestId.hashCode())?.recordLynxRenderFinish(timestamp, name)
            MixPerfMonitor.findEvent(req.requestId.hashCode())?.let {
                it.chunkRenderTime = timestamp - it.startTime
            }
        }
        if (type == 1) {
            repo.bizVm.loadStage = 2
            val req = pageInfo as SearchRequest
            MixPerfMonitor.findEvent(req.requestId.hashCode())?.let {
                it.firstScreenRenderTime = timestamp - it.startTime
            }
            SearchTraceTracker.advanceTrace(ContainerEvent.MEANINGFUL, req.requestId.hashCode()) { _ ->
                timestamp
            }
            MixPerfMonitor.endAndCacheReport(req.requestId.hashCode(), chunkNameRef.element, repo.bizVm.collectReport())
            MixPerfMonitor.markFirstScreen(timestamp, viewModel.renderState)
        }
        // Runs for every successful chunk regardless of type; chunkIndex 3 ends the trace named
        // mix_v_search_first_screen_render_chunkIndex{3}.
        MixSortTrace.endTrace("mix_v_search_first_screen_render_chunkIndex{" + chunkIndex + "}")
    }

    override fun onEvent(e: SearchLoadError) {
        PaymentLogger.log { "lynx page group load fail, pageUrls=$pageUrls" }
        repo.errorCallback.invoke(null, ErrorCodeResult(
            1003, Throwable("MixLynxPageGroupLoadFail:${e.detail}")), null)
    }
}
