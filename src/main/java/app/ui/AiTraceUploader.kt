/*
 * Buffers AI image-generation trace items and uploads them in one batch once a configured count is
 * reached. log records the timestamp on the caller's thread and then launches on an IO scope. The
 * launched coroutine appends an item to the shared thread-safe list. At the threshold it copies
 * and clears the list before calling uploadTraces with the copy.
 */
package app.ui

import com.ss.android.ugc.tools.common.mob.AiTraceItem
import com.ss.android.ugc.tools.common.mob.AiTraceRequestBody
import com.ss.android.ugc.tools.common.mob.IAITraceAPI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AiTraceUploader {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later log calls can
     * still run.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val pendingTraces = CopyOnWriteArrayList<AiTraceItem>()

    @JvmStatic
    fun log(traceId: String, resultId: String, level: TraceValueHolder, extras: Map<String, String>) {
        // The time is taken before launch, so it reflects when log was called rather than when the
        // coroutine runs. It is later scaled by 1000 twice, so 1,000 ms becomes 1,000,000,000.
        val currentTimeMillis = System.currentTimeMillis()
        scope.launch {
            TraceLogger.begin("AiChatTrace@b54b.log\$1")
            val value = level.value
            pendingTraces.add(
                AiTraceItem(
                    traceId,
                    "aigc",
                    "VisualPoet",
                    "TextImage2Image",
                    resultId, currentTimeMillis * 1000L * 1000L,
                    value, extras
                )
            )

            // Upload the collected traces once the configured batch size is reached
            if (pendingTraces.size >= ToolsSettings.getInstance().getInt(
                    31744,
                    1,
                    "ai_imagine_max_upload_trace_count",
                    true
                )
            ) {
                val traces = ArrayList(pendingTraces)
                pendingTraces.clear()
                uploadTraces(traces)
            }
            TraceLogger.end("AiChatTrace@b54b.log\$1")
        }
    }

    /**
     * Returns true only when the API holder yields an API and the response status_code is 0. A
     * missing API or response gives false.
     */
    suspend fun uploadTraces(traces: List<AiTraceItem>): Boolean {
        return (SchemaHolder.traceApi.value as IAITraceAPI?)?.aigcTrace(
            AiTraceRequestBody(
                traces
            )
        )?.status_code == 0
    }
}
