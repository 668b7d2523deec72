/*
 * Reacts to the outcome of one page chunk's load. On failure, onEvent may switch the view model to
 * an error state, logs the fallback URLs and reports code 1003 to the fetcher's error callback. On
 * success, onTimestamp logs and passes the chunk's paging details to the fetcher's plugin chain.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import kotlin.jvm.internal.AwS403S0200000_9
import kotlin.jvm.internal.AwS536S0100000_9

class MixLynxPageCallback(
    val repo: MixPageSearchFetcher,
    val pageIndex: Int,
    val response: MixPageResponse,
    val offset: Long,
    val limit: Long,
    val lynxUrls: List<String>,
    val viewModel: MixPageViewModel,
    val fallbackUrls: List<String>,
) : BulletinEventSink {

    override fun onEvent(reason: SearchLoadError) {
        // A null response or chunk meta skips the state change, so only pack type 1 shows error
        // 14.
        if (response.resp?.chunkMeta?.productPackType == 1) {
            viewModel.updateState(ErrorState9(14))
        }
        Logger16.log(AwS536S0100000_9(fallbackUrls, 1304))
        // The message is the fixed prefix followed by the reason text.
        val throwable = Throwable("MixLynxPageGroupLoadFail:${reason.reason}")
        repo.errorCallback?.invoke(null, ErrorCodeResult2(1003, throwable), null)
    }

    override fun onTimestamp(timestampMs: Long) {
        Logger16.log(AwS403S0200000_9(response, lynxUrls, 74))
        val pluginListener = repo.pluginChain
        // If no plugin chain is set, the timestamp is only logged.
        pluginListener?.onChunkData(
            pageIndex,
            response.resp?.chunkMeta?.chunkName,
            response.resp?.chunkMeta?.productPackType,
            timestampMs,
            offset,
            limit
        )
    }
}
