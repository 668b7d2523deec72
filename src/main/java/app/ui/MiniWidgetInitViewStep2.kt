/*
 * Posts PlaylistInitAction to the widget's song-list flow, bracketed by matching trace begin and
 * end calls.
 */
package app.ui

import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

suspend fun MiniWidgetInitViewStep2(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.initView\$2")
    widget.songListViewModel!!.songListFlow.emit(PlaylistInitAction)
    TraceLogger.end("LiveBGMMiniWidget@67d4.initView\$2")
}
