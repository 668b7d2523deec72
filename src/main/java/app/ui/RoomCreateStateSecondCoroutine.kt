/*
 * Calls startKaraoke on the view model between matching trace markers; unlike its neighbours, this
 * coroutine builds no event itself.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun RoomCreateStateSecondCoroutine(`$this_invoke`: KaraokeViewModel) {
    TraceSection.begin("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$2")
    `$this_invoke`.startKaraoke()
    TraceSection.end("KaraokeViewModel@e9e0.updateKaraokeStateWhenCreateRoom\$2")
}
