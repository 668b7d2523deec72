package app.ui

import com.bytedance.android.live.effect.music.LiveBGMMiniWidget

/**
 * Requests playback of the widget's current song and reports the shortcut play.
 * Does nothing when there is no current song.
 */
suspend fun MiniWidgetShortcutPlay(widget: LiveBGMMiniWidget) {
    TraceLogger.begin("LiveBGMMiniWidget@67d4.initView\$6\$1")
    widget.playlistViewModel!!
        .eventFlow
        .emit(PlaySongsRequest(ListUtils.`listOf`(widget.currentSong ?: run {
            // Close the trace before the early return, so every begin has an end.
            TraceLogger.end("LiveBGMMiniWidget@67d4.initView\$6\$1")
            return
        }))
    )
    // Reached only after the play request has been emitted.
    BgmDataChannelHelper.report(widget.dataChannel, "shortcut", "play")
    TraceLogger.end("LiveBGMMiniWidget@67d4.initView\$6\$1")
}
