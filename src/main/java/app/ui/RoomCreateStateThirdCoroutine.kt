/*
 * Sends DefaultState3 as it stands, with nothing constructed here, through the view model's
 * sendEvent between matching begin and end trace markers.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun RoomCreateStateThirdCoroutine(`$this_invoke`: KaraokeViewModel) {
    TraceSection.begin("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$3")
    `$this_invoke`.sendEvent(DefaultState3)
    TraceSection.end("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$3")
}
