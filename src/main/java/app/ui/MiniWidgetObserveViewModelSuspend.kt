/*
 * Opens a trace section, then feeds each value of the widget's playlistFlow to an
 * EffectEventCollector tied to that widget.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

suspend fun MiniWidgetObserveViewModelSuspend(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.observeViewModel\$2")
    // Collects until cancelled; never returns normally.
    widget.playlistViewModel!!
        .playlistFlow
        .collect(EffectEventCollector(widget, 125))
}
