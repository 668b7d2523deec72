/*
 * Posts PlaylistRefreshAction to the widget's song-list flow, bracketed by matching trace begin
 * and end calls.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

suspend fun MiniWidgetInitViewStep1(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.initView\$1")
    widget.songListViewModel!!.songListFlow.emit(PlaylistRefreshAction)
    TraceLogger.end("LiveBGMMiniWidget@67d4.initView\$1")
}
