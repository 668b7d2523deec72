/*
 * Opens a trace section, then collects the widget's song-list eventFlow into an
 * EffectEventCollector tied to the widget.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

suspend fun MiniWidgetObserveViewModel(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.observeViewModel\$1")
    // Collects until cancelled; never returns normally.
    widget.songListViewModel!!
        .eventFlow
        .collect(EffectEventCollector(widget, 123))
}
