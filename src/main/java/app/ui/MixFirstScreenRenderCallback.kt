/*
 * Reacts to a rendered chunk by recording perf timings keyed by the request id's hash. Depending
 * on productPackType, it then advances bizVm.loadStage and closes perf reports: type 1 marks the
 * first screen, and type 2 finishes the render. On a load error it marks the page as failed only
 * for type 1 chunks, and it reports code 1003 via errorCallback in every case.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import org.json.JSONException

class MixFirstScreenRenderCallback(
    private val pageResult: MixPageResponse,
    private val chunkIndex: Int,
    private val chunkNames: List<String?>,
    private val repo: EcVSearchRefreshRepo,
    private val pageInfo: MixPageInfo,
    private val chunkNameRef: ValueRef<String?>,
    private val viewModel: MixPageViewModel,
    private val startTime: Long,
    private val pageUrls: List<String?>
) : BulletinEventSink {

    @Throws(JSONException::class)
    override fun onTimestamp(timestamp: Long) {
        PaymentLogger.log { "lynx render success, chunkNames=$chunkNames, resp=${pageResult.resp}" }
        run {
            // A missing response or chunkMeta skips all recording, but the sort trace below is
            // still ended.
            val resource = pageResult.resp ?: return@run
            val meta = resource.chunkMeta ?: return@run
            val type = meta.productPackType
            val name = meta.chunkName
            if (name != null) {
                // Duration runs from this callback's startTime to timestamp; for example, start
                // 1000 and timestamp 1350 record 350 for this chunk name.
                val startTs = startTime
                val endTs = timestamp
                val req = pageInfo as SearchRequest
                MixPerfMonitor.findEvent(req.requestId.hashCode())?.recordLynxRender(endTs - startTs, name)
                MixPerfMonitor.findEvent(req.requestId.hashCode())?.recordLynxRenderFinish(endTs, name)
            }
            // Types other than 1 and 2 leave loadStage and the reports untouched.
            when (type) {
                1 -> {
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
                2 -> {
                    repo.bizVm.loadStage = 3
                    val req = pageInfo as SearchRequest
                    // Type 2 looks up the completed event rather than the active one and closes
                    // the report under the chunk name, which is empty when null.
                    MixPerfMonitor.findCompletedEvent(req.requestId.hashCode())?.let {
                        it.firstFrameTime = timestamp - it.startTime
                    }
                    MixPerfMonitor.endAndCacheReportByName(
                        req.requestId.hashCode(),
                        meta.chunkName.orEmpty(),
                        repo.bizVm.collectReport()
                    )
                    // postValue hands RENDER_FINISH to LiveData observers asynchronously on the
                    // main thread.
                    viewModel.renderStatusLiveData.postValue(RenderStatus.RENDER_FINISH)
                }
            }
        }
        val tag = buildString {
            append("mix_v_search_first_screen_render_chunkIndex")
            append('{')
            append(chunkIndex)
            append('}')
        }
        MixSortTrace.endTrace(tag)
    }

    override fun onEvent(e: SearchLoadError) {
        val resp = pageResult.resp
        val meta = resp?.chunkMeta
        val type = meta?.productPackType
        // Unlike success, failure never sets LoadingState; only a type 1 chunk puts the view model
        // in ErrorState(14).
        if (resp != null && meta != null && type == 1) {
            viewModel.updateState(ErrorState(14))
        }
        PaymentLogger.log { "lynx page group load fail, pageUrls=$pageUrls" }
        repo.errorCallback.invoke(null, ErrorCodeResult(
            1003, Throwable("MixLynxPageGroupLoadFail:${e.detail}")), null)
    }
}
