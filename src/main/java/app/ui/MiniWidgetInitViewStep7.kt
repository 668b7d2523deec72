/*
 * Posts WidgetLoadAction to the widget's playlist event flow, bracketed by matching trace begin
 * and end calls.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

suspend fun MiniWidgetInitViewStep7(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.initView\$7\$1")
    widget.playlistViewModel!!.eventFlow.emit(WidgetLoadAction)
    TraceLogger.end("LiveBGMMiniWidget@67d4.initView\$7\$1")
}
