/*
 * Wraps collection of the hover widget view model's event flow in trace begin and end markers, and
 * collects nothing when there is no view model or flow.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget

class KaraokeHoverObserver(private val widget: KaraokeHoverWidget) {
    suspend fun observe() {
        TraceLogger.begin("KaraokeHoverWidget@cb85.initObserver$1\$2")
        widget.viewModel?.eventFlow?.let { flow ->
            EventFlow2.collect(flow, EffectEventCollector(widget, 7))
        }
        TraceLogger.end("KaraokeHoverWidget@cb85.initObserver$1\$2")
    }
}
