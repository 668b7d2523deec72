/*
 * Turns each streamed response into calls on the card callback and drops everything once the
 * coroutine scope is no longer active. Event 1 patches the card and announces STREAMING on chunk
 * index 0. Event 2 and any exception cancel the handler's job, schedule its release and report
 * FAIL. Event 3 copies an action bar into the card data. Completion reports SUCCESS, and a failure
 * follows the same cancel, release and FAIL path.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class AiCardStreamObserver(private val job: CoroutineScope, private val callback: StreamResultCallback<Any>) :
    FlowObserver<StreamEventResponse?> {
    override fun onNext(t: StreamEventResponse?) {
        // Null responses, and anything that arrives after the scope stops, are ignored.
        if (!job.isActive || t == null) {
            return
        }
        try {
            // Events other than 1, 2 and 3 are ignored.
            when (t.event) {
                1 -> { // 业务消息
                    // STREAMING is sent only for chunk 0, before that chunk's patch.
                    if (t.chunkIndex == 0) {
                        callback.onStateChanged(LoadState41.STREAMING)
                    }
                    callback.onPatch(t)
                    return
                }

                2 -> { // 服务异常
                    val statusCode = t.statusCode
                    if (statusCode != null && statusCode != 10001 && statusCode != 10002 && statusCode != 10003) {
                        statusCode.toInt()
                    }
                    // This cast requires the callback to be an AiCardPatchHandler; a
                    // ClassCastException lands in the catch block below.
                    val handler = callback as AiCardPatchHandler
                    handler.job?.cancel(null)
                    ThreadDispatchHelper.postDelayed(0L) { handler.release() }
                    handler.onStateChanged(LoadState41.FAIL)
                    return
                }

                3 -> { // 附加数据
                    val handler = callback as AiCardPatchHandler
                    t.actionBar?.let { actionBar ->
                        val searchMixFeed = handler.requestParam?.origin?.searchMixFeed ?: return
                        searchMixFeed.actionBar = actionBar
                        handler.listener.onCardAction(handler)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            val handler = callback as LifecycleBoundCallback<*>
            handler.job?.cancel(null)
            ThreadDispatchHelper.postDelayed(0L) { handler.release() }
            handler.onStateChanged(LoadState41.FAIL)
        }
    }

    override fun onComplete() {
        // After the scope stops, neither SUCCESS nor FAIL is reported.
        if (!job.isActive) {
            return
        }
        callback.onStateChanged(LoadState41.SUCCESS)
    }

    override fun onFailed(e: Throwable?) {
        if (!job.isActive) {
            return
        }
        val handler = callback as LifecycleBoundCallback<*>
        handler.job?.cancel(null)
        ThreadDispatchHelper.postDelayed(0L) { handler.release() }
        handler.onStateChanged(LoadState41.FAIL)
    }
}
