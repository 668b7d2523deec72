/*
 * Turns one download result into a single emission to collector: the effect on success, or null on
 * failure. On failure it also logs an error and tells the board listener that the board was
 * removed. The effect's resource id is stored before either branch runs.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class DownloadResourceJob(
    private val request: DownloadResult,
    private val eventBoard: EffectBoardService
) {
    // collector receives the downloaded effect, or null when the download failed
    suspend fun run(collector: FlowEmitter<LiveEffect?>) {
        TraceSection.begin("PCSBoardEffectManager@20d3.downloadResource$1$1")
        EventBus4.markResourceStage(DownloadSuccessStage, null)
        val effect = request.effect
        // Falls back to an empty id when there is no effect or the effect has no resource id.
        var resourceId = ""
        if (effect != null) {
            val id = effect.getResourceId()
            if (id != null) resourceId = id
        }
        EventBus4.resourceId = resourceId
        val type = request.type
        if (type == 1) {
            collector.emit(request.effect)
            TraceSection.end("PCSBoardEffectManager@20d3.downloadResource$1$1")
            return
        }
        // Any type other than 1 or -1 emits nothing and only closes the trace section.
        if (type != -1) {
            TraceSection.end("PCSBoardEffectManager@20d3.downloadResource$1$1")
            return
        }
        collector.emit(null)
        val ex = ErrorEvent3(ApiException(-1006, "Effect download fail"))
        EventBus4.logError(ex)
        // The listener is optional; if none is set, the failure is only emitted and logged.
        val listener = this.eventBoard.listenerRef.value as BoardEventListener?
        if (listener != null) {
            listener.onBoardRemoved(-1006, "Effect download fail")
        }
        TraceSection.end("PCSBoardEffectManager@20d3.downloadResource$1$1")
    }
}
