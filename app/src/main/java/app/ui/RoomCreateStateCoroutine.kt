/*
 * Sends a KaraokeStartSuccess event through the view model, between matching trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun RoomCreateStateCoroutine(`$this_invoke`: KaraokeViewModel, `$created`: Boolean) {
    TraceSection.begin("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$1")
    // The flag is inverted, so created = true gives KaraokeStartSuccess(false) and false gives
    // true.
    `$this_invoke`.sendEvent(KaraokeStartSuccess(!`$created`))
    TraceSection.end("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$1")
}
