/*
 * Reacts to the first rendered frame. It notifies the kit listener, sets LoadingState and
 * loadStage 1, then hands the chunk's index, name, pack type and timings to the plugin chain. A
 * load error is reported as code 1003 through completionCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

class MixFirstFrameRenderCallback(
    private val repo: BaseMixRefreshRepo,
    private val viewModel: MixPageViewModel,
    private val chunkIndex: Int,
    private val pageResult: MixPageResponse,
    private val startTime: Long,
    private val endTime: Long,
    private val pageUrls: List<String?>
) : BulletinEventSink {

    override fun onTimestamp(timestamp: Long) {
        PaymentLogger.log { "first frame rendered" }
        PaymentLogger.log { "first frame render callback" }
        // A null link in this chain, or a null pluginChain below, skips that call without error.
        repo.configHolder?.callbacks?.kitListener?.onFirstFrameRendered()
        viewModel.updateState(LoadingState)
        repo.bizViewModel.loadStage = 1
        repo.pluginChain?.notifyChunkRendered(
            chunkIndex,
            pageResult.resp?.chunkMeta?.chunkName,
            pageResult.resp?.chunkMeta?.productPackType,
            timestamp,
            startTime,
            endTime
        )
    }

    override fun onEvent(e: SearchLoadError) {
        PaymentLogger.logError { "first frame render failed" }
        PaymentLogger.log { "lynx page group load fail, pageUrls=$pageUrls" }
        // When completionCallback is null, nothing is reported beyond the logs.
        repo.completionCallback?.invoke(null, ErrorCodeResult(
            1003, Throwable("MixLynxPageGroupLoadFail:${e.detail}")), null)
    }
}
