/*
 * Converts a batch of recorded message dispatches into a BigJankMsg, wraps its encoded bytes in a
 * perf-data batch stamped with the caller's active time and tag, and uploads it on a background
 * task. Each record becomes one MessageDispatch carrying its stacks, duration, extras as a JSON
 * string, handler context and timing.
 */
package app.ui

import com.bytedance.scalpel.protos.BigJankMsg
import com.bytedance.scalpel.protos.MethodStack
import com.bytedance.scalpel.protos.PerfData
import okio.ByteString
import org.json.JSONObject

object BigJankReporter {
    const val DEFAULT_FLAGS = 0

    fun report(
        stackBatch: StackBatch,
        name: String,
        lastActiveTime: Long,
        tag: String
    ) {
        val bigJankMsg = BigJankMsg.Builder().apply {
            this.name = name
            messages = stackBatch.dispatches.map { record ->
                BigJankMsg.MessageDispatch.Builder().apply {
                    /**
                     * The thread id is set only when context info exists; otherwise the builder
                     * keeps its default.
                     */
                    if (ContextHolder.instance().info != null) {
                        threadId = ContextHolder.instance().info?.id
                    }
                    stacks = record.stacks.map { sample ->
                        MethodStack.Builder().apply {
                            // Every stack of one dispatch gets that dispatch's startMs as its id,
                            // so they all share one id.
                            id = record.startMs
                            addresses = sample.addresses.map { it }
                            this.name = sample.name
                        }.build()
                    }
                    durationMs = record.durationMs
                    /**
                     * All extras are flattened into a single JSON string field.
                     */
                    extra = JSONObject().let { json ->
                        for ((k, v) in record.extras) {
                            json.put(k, v)
                        }

                        json.toString()
                    }
                    context = BigJankMsg.DispatchContext.Builder().apply {
                        target = record.target
                        callback = record.callback
                        what = record.what
                        arg = record.arg
                    }.build()
                    time = BigJankMsg.DispatchTime.Builder().apply {
                        startMs = record.startMs
                        endMs = record.endMs
                    }.build()
                    /**
                     * The stats use the same start and end for both the overall and the dispatch
                     * times.
                     */
                    stats = BigJankMsg.DispatchStats.Builder().apply {
                        startMs = record.startMs
                        endMs = record.endMs
                        dispatchStartMs = record.startMs
                        dispatchEndMs = record.endMs
                    }.build()
                }.build()
            }
        }.build()

        // The item time is when the report was built, while the batch time is the caller's
        // lastActiveTime.
        val now = System.currentTimeMillis()
        val data = PerfDataBatch.Builder().apply {
            time_ms = lastActiveTime
            this.tag = tag
            items.add(PerfData.Builder().apply {
                time_ms = now
                type = PerfDataType.TypeBigJankV2.value
                payload = ByteString.of(*bigJankMsg.encode())
            }.build())
        }.build()

        val body = BigJankRequest(data)
        // The upload runs off the calling thread, and the batch is dropped if the API is null.
        BackgroundTasks.execute { BigJankApiHolder.api.value?.upload(body) }
    }
}
