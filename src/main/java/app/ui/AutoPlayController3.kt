/*
 * Drives automatic playback for a PlayerHost. attach registers with the host queue, and changes to
 * the list or the data source stop the engine. playNext, playCurrent and completion all go through
 * switchItem, which selects an item on the playlist player and then starts the engine. On
 * completion, single-loop mode replays the current item only if repeat is allowed; any other mode
 * advances only when a next item exists. onDetach drops the converter and unregisters, so it
 * assumes attach ran first.
 */
package app.ui

import kotlin.jvm.internal.AwS593S0100000_31

/**
 * 自动播放控制：处理播放列表变化、下一首和单曲循环
 */
class AutoPlayController3 : BasePlayController(), AudioNavListener, ModeListener {
    var resultConverter: ResultConverter2<PlayerState14, StreamInfo2>? = PlayItemConverter()

    override fun onPlaylistChanged(snapshot: LayoutInfo9): LayoutInfo9 {
        host?.playbackEngine?.stop(AudioNavEvent("STOP_FROM_PLAYLIST_CHANGED"))
        return snapshot
    }

    override fun notifyItemChanged(item: PlayerState14?) {
        // With the default PlayItemConverter, the item becomes a StreamInfo2, or null, which is
        // passed to the handler built from this controller.
        resultConverter?.convert(AwS593S0100000_31(this, 47), item)
    }

    override fun attach(host: PlayerHost) {
        this.host = host
        host.queue?.addListener(this)
    }

    override fun playNext(event: AudioNavEvent?) {
        switchItem(host?.playlistPlayer?.next, event)
    }

    override fun filterPlayMode(mode: PlayMode2?): PlayMode2? {
        return mode
    }

    override fun onDataSourceChanged(item: PlayerState14?, event: AudioNavEvent?): PlayerState14? {
        host?.playbackEngine?.stop(event ?: AudioNavEvent("STOP_FROM_DATA_SOURCE_CHANGED"))
        return item
    }

    fun switchItem(item: PlayerState14?, event: AudioNavEvent?) {
        host?.playlistPlayer?.playItem(item, event)
        host?.playbackEngine?.play(event)
    }

    override fun playCurrent(event: AudioNavEvent?) {
        switchItem(host?.playlistPlayer?.playingItem(), event)
    }

    override fun onCompletion() {
        if (host?.playlistPlayer?.playMode() == PlayMode2.SINGLE_LOOP) {
            host?.playlistPlayer?.let {
                if (it.canRepeat()) {
                    switchItem(it.currentItem(), AudioNavEvent("FROM_AUTO_SINGLE_LOOP"))
                }
            }
        } else {
            host?.playlistPlayer?.let {
                if (it.hasNext()) {
                    playNext(AudioNavEvent("FROM_AUTO_PLAY_NEXT"))
                }
            }
        }
    }

    override fun onDetach() {
        this.resultConverter = null
        host?.queue?.removeListener(this)
    }
}
