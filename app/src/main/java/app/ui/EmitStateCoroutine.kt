/*
 * Passes the given event to the view model's sendEvent, between begin and end trace markers that
 * share one label.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun EmitStateCoroutine(`$this_invoke`: KaraokeViewModel, event: KaraokeEvent) {
    TraceSection.begin("KaraokeViewModel@e9e0.emitStateByCoroutine\$1")
    `$this_invoke`.sendEvent(event)
    TraceSection.end("KaraokeViewModel@e9e0.emitStateByCoroutine\$1")
}
