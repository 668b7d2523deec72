/*
 * Sends InitObserverEvent(true) through the view model, bracketed by begin and end trace markers
 * sharing one label.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel

suspend fun InitObserverCoroutine3(`$this_invoke`: KaraokeViewModel) {
    TraceSection.begin("KaraokeViewModel@e9e0.initObserver\$4")
    `$this_invoke`.sendEvent(InitObserverEvent(true))
    TraceSection.end("KaraokeViewModel@e9e0.initObserver\$4")
}
