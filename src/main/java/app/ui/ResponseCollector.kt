/*
 * Receives streamed chunks and decodes each one as a horizontal-effects or panel-info response,
 * chosen by its data_type field. It then forwards at most one result per chunk to the downstream
 * collector. Boxed holders shared with the caller keep state across chunks: the latest request
 * type, a running byte total, and accumulated per-type metrics. A decode failure, a non-zero
 * status or missing data emits ChunkError. Otherwise the model goes to PanelInfoReporter first and
 * is then emitted with metrics that split the chunk's network time into parse, report and
 * remaining portions.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.ugc.effectplatform.model.stream.HorizontalEffectsResponseV2
import com.ss.ugc.effectplatform.model.stream.PanelInfoResponseV2
import java.io.Serializable
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class ResponseCollector<T>(
    private val dataTypeRef: ValueBox<EffectRequestType>,
    private val elapsedTime: ElapsedTime,
    private val config: StreamingConfig,
    private val logId: String,
    private val collector: FlowCollector<HorizontalResult>,
    private val horizontalMetrics: ValueBox<ChunkMetrics>,
    private val panelMetrics: ValueBox<ChunkMetrics>
) : FlowCollector<ChunkEvent> {

    override suspend fun emit(value: ChunkEvent) {
        val chunk = value
        // Reset to COMBINED before decoding, so a chunk with an unknown data_type reports its
        // error as COMBINED.
        dataTypeRef.element = EffectRequestType.COMBINED
        // Adds this chunk's byte count to a total kept across all chunks.
        elapsedTime.element += chunk.data.size
        val content = chunk.data.decodeToString()
        val decodeStart = TimeSource.Monotonic.markNow()
        val decodeAttempt = kotlin.runCatching<FetchResponse<out Serializable>> {
            // Only "horizontal" and "panel_info" are accepted. Any other value throws inside
            // runCatching and becomes this chunk's error.
            val type = JsonEscapes.extractDataType(content)
            if (type == "horizontal") {
                dataTypeRef.element = EffectRequestType.HORIZONTAL
                StreamingConfig.json.decodeFromString<HorizontalEffectsResponseV2>(content)
            } else if (type == "panel_info") {
                dataTypeRef.element = EffectRequestType.PANEL
                StreamingConfig.json.decodeFromString<PanelInfoResponseV2>(content)
            } else {
                error("Unknown data_type")
            }
        }
        val decodeResult = decodeAttempt.getOrNull()
        val decodeElapsed = decodeStart.elapsedNow()
        val decodeResultTimed = TimedValue(decodeResult, decodeElapsed)
        val response = decodeResultTimed.value
        val parseTime = decodeResultTimed.duration
        // A non-zero status_code counts as an error, even when the
        // response carries data.
        val httpError = if (response != null && response.statusCode != 0) {
            IllegalStateException("status_code=${response.statusCode}, message=${response.message}, logId=$logId")
        } else {
            null
        }
        // A decode exception leaves response null, so httpError can only arise after a successful
        // decode, and at most one of the two is set.
        val error: Throwable? = httpError ?: decodeAttempt.exceptionOrNull()
        if (response == null || response.data == null || error != null) {
            // Error metrics record zero report time and count everything after parsing as I/O: 120
            // ms network minus 20 ms parse gives 100 ms.
            val chunkMetrics = ChunkMetrics(
                chunk.networkElapsed,
                parseTime,
                Duration.ZERO,
                chunk.networkElapsed - parseTime,
                logId,
                chunk.size,
                elapsedTime.element
            )
            val errorType = dataTypeRef.element
            collector.emit(
                ChunkError(
                    content,
                    error ?: IllegalStateException("null response"),
                    chunkMetrics,
                    errorType
                )
            )
            // Returning here keeps a failed chunk away from the reporter and from the metric
            // totals.
            return
        }
        // Started after decoding so that it measures only the PanelInfoReporter call.
        val decodeLrtStart = TimeSource.Monotonic.markNow()
        val data = requireNotNull(response.data)
        when (data) {
            is HorizontalEffectsModel -> {
                PanelInfoReporter.handleHorizontalEffects(
                    effectConfig = config.effectConfig,
                    panelKey = config.panelKey,
                    model = data,
                    logId = logId,
                    isMergedData = true
                )
            }
            is PanelInfoModel -> {
                PanelInfoReporter.handlePanelInfo(
                    effectConfig = config.effectConfig,
                    panelKey = config.panelKey,
                    model = data,
                    logId = logId
                )
            }
            else -> {

            }
        }
        val lrtElapsed = decodeLrtStart.elapsedNow()
        val networkPortion = chunk.networkElapsed - parseTime
        // For example, 120 ms network, 20 ms parse and 5 ms report give 95 ms. The result goes
        // negative if parsing and reporting together exceed the network time.
        val ioPortion = networkPortion - lrtElapsed
        val totalChunkTime = chunk.networkElapsed
        val metrics = ChunkMetrics(
            totalChunkTime,
            parseTime,
            lrtElapsed,
            ioPortion,
            logId,
            chunk.size,
            elapsedTime.element
        )
        val received = requireNotNull(response.data)

        if (received is HorizontalEffectsModel) {
            val hRef = horizontalMetrics
            // Accumulates into the shared box, so horizontal totals grow across chunks while panel
            // totals stay separate.
            hRef.element = hRef.element.plus(metrics)
            // The copy keeps every field except logId, which is replaced with this collector's
            // logId.
            collector.emit(
                HorizontalReceived(
                    received.copy(
                        received.trending_effects,
                        received.favorite_effects,
                        received.recent_effects,
                        received.insert_effects,
                        received.url_prefix,
                        received.from_cache,
                        logId
                    ),
                    metrics
                )
            )
            return
        }
        if (received is PanelInfoModel) {
            val pRef = panelMetrics
            pRef.element = pRef.element.plus(metrics)
            // The panel model is changed in place rather than copied before it is emitted.
            received.setLogId(logId)
            collector.emit(PanelReceivedStatus(received, metrics))
        }
    }
}
