/*
 * Runs one streaming effect request and reports it to a FlowCollector as StreamEvent values.
 * invoke fetches the response, takes an rpcId from its headers, and feeds the body through
 * ChunkedHexParse into ResponseCollector. The mode, both ChunkMetrics and the counter sit in Ref
 * holders that ResponseCollector and the error paths share. Failures emit StreamError, and a
 * finished parse emits CompletedStatus.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedInput
import java.io.IOException
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.FlowCollector
import okio.buffer
import okio.source

internal class EffectStreamFlow(
    private val config: EffectStreamingService,
    private val params: Map<String, String>
) {

    suspend operator fun invoke(collector: FlowCollector<StreamEvent>) {
        // Marked before the fetch, so timeSpent covers the header wait and the whole parse.
        val startExec = TimeSource.Monotonic.markNow()
        val mode = ObjectRef<EffectRequestType>()
        // Starts as COMBINED, so an early failure reports both metric sets summed.
        mode.element = EffectRequestType.COMBINED

        // Fetch the horizontal stream (waits for headers)
        val response = try {
            config.fetcher.fetchHorizontalStream(params)
        } catch (e: Throwable) {
            // No headers exist yet, so the error carries ChunkMetrics without an rpcId.
            collector.emit(StreamError(e, mode.element, ChunkMetrics()))
            return
        }
        // The header name is matched case-insensitively, and a missing header gives an empty
        // rpcId.
        val rpcId = response.result.headers.firstOrNull { it.name.equals("X-Tt-Logid", true) }?.value ?: ""

        val panelMetrics = ObjectRef<ChunkMetrics>()
        panelMetrics.element = ChunkMetrics(rpcId = rpcId)
        val horizontalMetrics = ObjectRef<ChunkMetrics>()
        horizontalMetrics.element = ChunkMetrics(rpcId = rpcId)

        val stream = try {
            (response.body as TypedInput?)?.`in`() ?: throw IOException("TypedInput returned null InputStream")
        } catch (e: Throwable) {
            // Treat as EXCEPTION/ERROR
            collector.emit(StreamError(e, mode.element, position(mode, horizontalMetrics, panelMetrics)))
            return
        }

        val source = stream.source().buffer()
        val counter = IntRef()
        // use closes the source whether parsing completes or throws.
        source.use { bufferedSource ->
            try {
                val hexFlow = ChunkedHexParse(bufferedSource)
                val jsonLines = ResponseCollector(
                    config = config,
                    rpcId = rpcId,
                    collector = collector,
                    horizontalMetrics = horizontalMetrics,
                    panelMetrics = panelMetrics,
                    mode = mode,
                    counter = counter
                )

                // Suspends until the body is consumed. Updates made through the shared refs are
                // what the events below read.
                hexFlow.collect(jsonLines)

                collector.emit(
                    CompletedStatus(
                        timeSpent = startExec.elapsedNow(),
                        totalData = ChunkMetricsReport(
                            horizontalMetrics.element + panelMetrics.element,
                            horizontalMetrics.element,
                            panelMetrics.element
                        )
                    )
                )
            } catch (e: Throwable) {
                // Treat as EXCEPTION/ERROR
                collector.emit(StreamError(e, mode.element, position(mode, horizontalMetrics, panelMetrics)))
            }
        }
    }

    /**
     * Picks metrics by the current mode. For example, PANEL reports only the panel metrics, while
     * COMBINED adds both.
     */
    private fun position(
        mode: ObjectRef<EffectRequestType>,
        horizontalMetrics: ObjectRef<ChunkMetrics>,
        panelMetrics: ObjectRef<ChunkMetrics>
    ) = when (mode.element) {
        EffectRequestType.HORIZONTAL -> horizontalMetrics.element
        EffectRequestType.PANEL -> panelMetrics.element
        EffectRequestType.COMBINED -> horizontalMetrics.element + panelMetrics.element
    }
}
