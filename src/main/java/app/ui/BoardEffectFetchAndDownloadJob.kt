/*
 * Turns one event from a board effect fetch into an EffectDownloadState on the flow, with 1 for a
 * ready effect and -1 for a failure, and reports errors and stages to EventBus. On success the
 * effect is stored in the holder, marked in EffectCache and set ready. The Boolean result is false
 * when the event type is not handled or when a download has just been dispatched through the
 * model. In both of those cases no state is emitted. Every other handled path returns true.
 */
package app.ui

import com.bytedance.android.live.effect.bulletin.LiveBoardsViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

internal suspend fun BoardEffectFetchAndDownloadJob(
    event: EffectEvent<*>,
    flow: FlowCollector2<EffectDownloadState>,
    model: LiveBoardsViewModel,
    holder: BoardReleaseHolder
): Boolean {
    // Every return below ends this same trace section, so any new early return must also call end.
    TraceSection.begin("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
    if (event is EffectListEvent) {
        // A list from any other category is rejected with code -1006, and a failure state with no
        // effect is emitted.
        if (event.category != "liveboards_2") {
            val error = ApiException(-1006, "wrong category is ${event.category}")
            EventBus.reportStage(ErrorEvent3(error), null)
            flow.emit(EffectDownloadState(-1, null as LiveEffect?))
            TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
            return true
        } else {
            // Prefer the LiveBoard_3 effect, otherwise fall back to the first one
            var targetEffect: LiveEffect? = event.effects.firstOrNull {
                (it as LiveEffect).name == "LiveBoard_3"
            }
            // With effects named A and LiveBoard_3, LiveBoard_3 is chosen. With A and B,
            // ListUtils17.first supplies the fallback.
            if (targetEffect == null) {
                targetEffect = ListUtils17.first(event.effects)
            }
            EventBus.reportStage(StartDownloadStage.INSTANCE, null)
            // If no effect is found, only the start stage is reported, and true is returned
            // without emitting a state.
            if (targetEffect != null) {
                // An effect that is not downloaded yet goes to dispatchWithCallback, and no state
                // is emitted here.
                if (!targetEffect.isDownloadSuccess()) {
                    model.dispatchWithCallback(null, targetEffect)
                    TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
                    return false
                }

                if (targetEffect.isDownloadSuccess()) {
                    // The effect is stored in the holder first, so setReady acts on the stored
                    // effect.
                    holder.effect = targetEffect
                    EffectCache.markDownloaded(targetEffect)
                    holder.effect?.setReady(true)
                    flow.emit(EffectDownloadState(1, targetEffect))
                }
            }

            TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
            return true
        }
    } else if (event is ItemDownloadSuccess) {
        // A finished download takes the same ready path as an already downloaded list effect.
        val downloaded = event.effect as LiveEffect?
        holder.effect = downloaded
        EffectCache.markDownloaded(downloaded)
        holder.effect?.setReady(true)
        flow.emit(EffectDownloadState(1, event.effect as LiveEffect?))
        TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
        return true
    } else if (event is ItemDownloadError) {
        EventBus.reportStage(ErrorEvent3(ApiException(-1006, "Download effect ItemDownloadError")), null)
        flow.emit(EffectDownloadState(-1, event.effect as LiveEffect?))
        TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
        return true
    } else if (event !is FetchError) {
        TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
        return false
    } else {
        // The failure state is emitted before the -1005 error, which carries the noAvailableData
        // text.
        flow.emit(EffectDownloadState(-1, null as LiveEffect?))
        val error1 = ApiException(-1005, "${event.noAvailableData}")
        EventBus.reportStage(ErrorEvent3(error1), null)
        TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1\$1\$1")
        return true
    }
}
