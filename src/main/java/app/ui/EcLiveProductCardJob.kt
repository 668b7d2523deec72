/*
 * Runs as a suspend body that waits until a time budget, measured from a given start time, has
 * passed. If fewer than two requests have been made by then, it asks the client AI with the room's
 * product and preview details, then returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class EcLiveProductCardJob(
    private val aiTaskHolder: AiTaskHolder,
    private val struct: LiveRoomStruct,
    private val budgetMs: Int,
    private val startTime: Long
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        TraceSection.begin("EcLiveProductCard@521a.showCardIfNeeded\$1\$4\$job\$1")
        try {
            val contentShowParams = aiTaskHolder.contentParamsBuilder?.build(aiTaskHolder.feedCardView?.contentShowParams)?.stringify() ?: ""
            // If any link in the chain is null, calling toString on the null result yields the
            // text "null".
            val da_info = struct.fypCommerceStruct?.oecLivePreviewRoomDataObject?.previewPromotionInfo?.daInfo.toString()
            val live_id = struct.id.toString()
            val product_num = struct.fypCommerceStruct?.productNum ?: 0L

            LOGGER.log("$budgetMs, job start")

            // Wait out whatever is left of the budget since the start time
            val waitMs = maxOf(0L, budgetMs - (System.currentTimeMillis() - startTime))
            // With a budget of 500 and 200 ms already elapsed, this waits 300 ms; if 700 ms have
            // elapsed, it waits 0 ms and continues at once.
            delay(waitMs)

            if (aiTaskHolder.requestCount < 2){
                aiTaskHolder.askClientAi(System.currentTimeMillis() - startTime, product_num, contentShowParams, da_info, live_id)
            }

        } catch (c: CancellationException) {
            // Cancellation during the delay is swallowed here, so the trace still ends and true is
            // returned.
            LOGGER.log("$budgetMs, cancelled")
        } finally {
            LOGGER.log("$budgetMs, finished")
        }
        TraceSection.end("EcLiveProductCard@521a.showCardIfNeeded\$1\$4\$job\$1")
        return true
    }
}
