/*
 * Continuation for a refresh task that turns its result into either an error report or a streaming
 * observation. A null result sets error state 11 on the view model and reports code 1002 through
 * the fetcher's errorCallback. A non-null result optionally starts the cache preload and then
 * hands all request context to a MixRefreshObserver. The observer gets a shared timeout flag and a
 * stopwatch created here. The original task is always returned unchanged, and trace begin and end
 * are paired on both paths.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel

class MixRefreshResponseHandler(
    val vmCallback: MixPageViewModel,
    val repository: MixPageSearchFetcher,
    val protoParser: SearchBffParser,
    val requestSeq: IntHolder,
    val requestParams: SearchRequest2,
    val fallbackPage: SearchTraceStats,
    val requestTimestamp: Long
) : TaskContinuation<ObservableRequest?, Task9<ObservableRequest?>> {

    override fun then(task: Task9<ObservableRequest?>): Task9<ObservableRequest?> {
        Trace.begin("BaseMixRefreshRepo@8c91.doWorkPrivate\$5")
        val timeoutHolder = BooleanHolder()
        // The flag starts true and is shared with the observer created below.
        timeoutHolder.element = true
        val observableRequest: ObservableRequest? = task.getResult()
        if (observableRequest == null) {
            val reason = Throwable("Response null error")
            val error = task.error
            val errMsg = error?.message
            // The task's error message is preferred as the reported cause; a missing or empty
            // message falls back to the generic "Response null error".
            val finalReason = if (errMsg != null && errMsg.isNotEmpty()) {
                error.message?.let { Throwable(it) }
            } else {
                reason
            }
            MixChunkLogger.error { "Response is null, no data." }
            vmCallback.setState(ErrorState9(11))
            repository.errorCallback?.invoke(null, ErrorCodeResult2(1002, finalReason ?: reason), null)
        } else {
            MixChunkLogger.info { "handleMixChunkResponse" }
            // 触发预缓存
            if (EcMultiChunkOptConfig.isEnabled()) {
                MixSearchCacheUtil.preloadCache(protoParser)
            }
            val stopWatch: ElapsedTime? = ElapsedTime()
            observableRequest.observe(
                MixRefreshObserver(
                    requestSeq,
                    requestParams,
                    vmCallback,
                    repository,
                    fallbackPage,
                    protoParser,
                    timeoutHolder,
                    requestTimestamp,
                    stopWatch
                )
            )
            MixChunkLogger.info { "observableRequest.observe : split segment" }
        }
        Trace.end("BaseMixRefreshRepo@8c91.doWorkPrivate\$5")
        return task
    }
}
