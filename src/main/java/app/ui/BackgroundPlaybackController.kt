/*
 * Keeps background playback on items that allow it. While the app is in the background, play
 * requests for a disallowed current item are blocked, and a data-source change to such an item is
 * redirected to the nearest allowed item in the snapshot. When the app goes to the background with
 * a disallowed current item, the controller moves forward to the next allowed item and resumes
 * play if the engine was playing; if no allowed item exists, skipAction runs. attach registers
 * with the queue, the mode registry and the app state, and onDetach removes all three.
 */
package app.ui

import com.bytedance.ies.xelement.defaultimpl.player.impl.entity.XAudioSrc
import kotlin.jvm.internal.AwS558S0100000_31

/**
 * 处理后台播放时歌曲不支持切换
 */
class BackgroundPlaybackController(val appState: AppStateProvider?) : BasePlayController(),
    AppVisibilityListener, ModeListener, PlaybackListener {
    /**
     * Run by switchToNextTrack when no allowed item can be found.
     */
    val skipAction: AwS558S0100000_31 = AwS558S0100000_31(this, 98)

    override fun onPlaylistChanged(snapshot: LayoutInfo9): LayoutInfo9 {
        return snapshot
    }

    override fun interceptPlay(event: AudioNavEvent?): Boolean {
        val currItemState = host?.playlistPlayer?.currentItem()
        // Blocking applies only while the app is in the background; in the foreground every item
        // plays.
        if (appState?.isAppBackground() == true) {
            if (!canPlayInBackground(currItemState)) {
                StringBuilderUtils.log(
                    StringBuilderUtils.newBuilder().append("This song ").append(currItemState)
                        .append(" not support playing background.")
                )
                return true
            }
        }
        return false
    }

    /**
     * Previous is disabled exactly when a play would be intercepted right now; the event argument
     * is ignored.
     */
    override fun isPrevDisabled(event: AudioNavEvent?): Boolean {
        return interceptPlay(null)
    }

    override fun isSkipPrevDisabled(event: AudioNavEvent?): Boolean {
        return false
    }

    override fun attach(host: PlayerHost) {
        this.host = host
        host.queue.addListener(this)
        host.modeRegistry.addListener(this)
        appState?.addAppVisibilityChangeListener(this)
    }

    override fun isSkipDisabled(event: AudioNavEvent?): Boolean {
        return false
    }

    override fun filterPlayMode(mode: PlayMode2?): PlayMode2? {
        return mode
    }

    override fun onDataSourceChanged(item: PlayerState14?, event: AudioNavEvent?): PlayerState14? {
        if (appState?.isAppBackground() == true) {
            if (!canPlayInBackground(item)) {
                // A media-session skip-to-prev event searches backward, and any other event
                // searches forward; a null result means no allowed item exists.
                return findPlayableItem(
                    item,
                    event?.source == "operation_from_media_session_skip_to_prev"
                )
            }
        }
        return item
    }

    override fun filterPlayInfo(info: StreamInfo2?): StreamInfo2? {
        return info
    }

    override fun isNextDisabled(): Boolean {
        return false
    }

    override fun onAppBackground() {
        // 判断要不要跳过
        val currentItem = host?.playlistPlayer?.currentItem()
        if (canPlayInBackground(currentItem)) {
            return
        }
        val playbackEngine = host?.playbackEngine
        if (playbackEngine != null) {
            // If the engine reports that it is playing, a successful switch is followed by play.
            // If it reports not playing, or its status is null, execution falls through and only
            // switches the item.
            playbackEngine.status()?.isPlayingState()?.let {
                if (it) {
                    if (switchToNextTrack(this)) {
                        host?.playbackEngine?.play(null)
                    }
                    return
                }
            }
        }
        switchToNextTrack(this)
    }

    override fun onAppForeground() {}

    override fun onDetach() {
        host?.queue?.removeListener(this)
        host?.modeRegistry?.removeListener(this)
        appState?.removeAppVisibilityChangeListener(this)
    }

    /**
     * 查找可以播放的歌到
     *
     * @param current 当前播放歌曲
     * @param backward 向前查找
     */
    fun findPlayableItem(current: PlayerState14?, backward: Boolean) : PlayerState14? {
        val items = host?.playlistPlayer?.snapshot()?.items() ?: return null
        // If current is not found, index is -1, so either direction scans the whole list once.
        val index = items.indexOfFirst { it.getId() ==  current?.getId()}
        if (backward) {
            // For example, with 5 items and index 2, the backward search checks 1, 0, then 4, 3;
            // the current item itself is never returned.
            for (i in index - 1 downTo 0) {
                val item = items.getOrNull(i)
                if (canPlayInBackground(item)) {
                    return item
                }
            }
            for (i in items.size - 1 downTo index + 1) {
                val item = items.getOrNull(i)
                if (canPlayInBackground(item)) {
                    return item
                }
            }
            return null
        } else {
            // Forward search wraps around the same way: with 5 items and index 2, it checks 3, 4,
            // then 0, 1.
            for (i in index + 1 until items.size) {
                val item = items.getOrNull(i)
                if (canPlayInBackground(item)) {
                    return item
                }
            }
            for (i in 0 until index) {
                val item = items.getOrNull(i)
                if (canPlayInBackground(item)) {
                    return item
                }
            }
            return null
        }
    }

    companion object {
        @JvmStatic
        fun canPlayInBackground(item: PlayerState14?): Boolean {
            // Items that aren't XAudioSrc, and XAudioSrc items with a null flag, count as
            // playable.
            return if (item !is XAudioSrc) true else item.mCanBackgroundPlay ?: true
        }

        @JvmStatic
        fun switchToNextTrack(controller: BackgroundPlaybackController): Boolean {
            val skipAction = controller.skipAction
            val items =
                controller.findPlayableItem(controller.host?.playlistPlayer?.currentItem(), false)
            // On failure, skipAction runs and false is returned, so onAppBackground skips calling
            // play.
            if (items == null) {
                skipAction.invoke()
                return false
            }

            controller.host?.playlistPlayer?.playItem(items, null)
            return true
        }
    }

}
