/*
 * Reacts to player events on a highlight replay page. It sends tracking events, keeps the replay
 * view's length current, restarts playback on completion and draws captions. Most callbacks read
 * and write state held on the fragment: prepare and buffer timestamps, the completed flag, and
 * per-fragment caption maps keyed by the target item's fragmentId. Caption work runs only while
 * the subtitle setting is enabled.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.highlight.LiveHighlightAddSubtitleSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment

internal class HighlightPlayerListener4(
    private val fragment: LiveHighLightPageFragment,
    private val replayView: ReplayVideoView
) : PlayerEventListener {

    /**
     * Proceeds only when playState is 4 or progress is exactly zero. For example, playState 3 at
     * 0.5 returns here, while playState 3 at 0 goes on.
     */
    override fun onPlayStateChanged(progress: Float, playState: Int) {
        if (playState != 4 && progress != 0f) {
            return
        }
        // Rebuild the side bar list with every bubble hidden
        val newItems = ArrayList<DiffItem>()
        var hasBubble = false
        val listItems = fragment.sideBarList?.listItems ?: return
        for (item in listItems) {
            // One entry that is not a side bar item aborts the whole rebuild and leaves the list
            // untouched.
            val sideBarItem = item as? LiveHighlightSideBarItem ?: return
            if (sideBarItem.showBubble) {
                newItems.add(sideBarItem.copy(showBubble = false))
                hasBubble = true
                continue
            }
            newItems.add(sideBarItem)
        }
        // The list is resubmitted only if at least one bubble was cleared. Otherwise nothing is
        // submitted.
        if (hasBubble) {
            fragment.sideBarList?.state?.submitList(newItems, null)
        }
    }

    override fun onPreparePlay(sessionId: String?) {
        fragment.isPrepared = true
        fragment.prepareEndTime = System.currentTimeMillis()
        val reportMap = fragment.buildReportMap() as HashMap<String, String>
        // The prepare duration is the millisecond gap between prepareStartTime and the end time
        // just stored.
        reportMap["duration"] = (fragment.prepareEndTime - fragment.prepareStartTime).toString()
        EventTracker.trackEventAll("livesdk_video_prepare", reportMap)
    }

    override fun onResumePlay(sessionId: String?) {

    }

    override fun onPlayStart() {

    }

    override fun onVideoReady(startTime: Int, endTime: Int, length: Long) {
        if (replayView.videoLength != length) {
            replayView.videoLength = length
        }
        val bitrate = fragment.replayVideoView?.player?.bitrate
        EventTracker.trackEventAll("livesdk_video_play_quality", fragment.buildReportMap(bitrate = bitrate))
        if (LiveHighlightAddSubtitleSetting.enable()) {
            val fragmentId = (fragment.stateHolder.state as LiveHighlightState).targetVideoItem.get()?.fragmentId ?: return
            val videoView = fragment.replayVideoView?.videoView
            if (videoView != null) {
                // Subtitle sizing is handed to the video view instead of running inside this
                // callback.
                HandlerHook.viewPost(videoView) { fragment.updateSubtitleSize(fragmentId) }
            }
        }
    }

    override fun onPlayProgressChange(progress: Float) {
        if (!LiveHighlightAddSubtitleSetting.enable()) {
            return
        }
        // A caption update needs a nonzero fragmentId with loaded subtitles, a nonempty caption
        // list and a positive duration. If any of these is missing, the update is skipped.
        val fragmentId = (fragment.stateHolder.state as LiveHighlightState).targetVideoItem.get()?.fragmentId ?: return
        if (fragmentId == 0L) {
            return
        }
        if (fragment.subtitleLoadedMap[fragmentId] != true) {
            return
        }
        val captions = fragment.captionMap[fragmentId]
        if (captions.isNullOrEmpty()) {
            return
        }
        val duration = fragment.videoController?.player?.duration ?: return
        if (duration <= 0L) {
            return
        }
        val lastText = fragment.captionTextMap[fragmentId]
        // Caption matching the current play position
        val text = fragment.getCaptionText(fragmentId, (progress / 100f * duration).toLong())
        // If the text has not changed since the last tick, all view work is skipped.
        if (text == lastText) {
            return
        }
        // A null caption is stored as an empty string.
        fragment.captionTextMap[fragmentId] = text ?: ""
        if (fragment.subtitleLoadedMap[fragmentId] != true) {
            fragment.loadSubtitle(fragmentId)
            return
        }
        // An existing subtitle view is shown with the new text, or hidden when the text is empty.
        // A new view is created only when there is text to show.
        val subtitleView = fragment.subtitleViewMap[fragmentId]
        if (subtitleView != null) {
            if (!text.isNullOrEmpty()) {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = text
            } else {
                subtitleView.visibility = View.INVISIBLE
            }
            return
        }
        if (!text.isNullOrEmpty()) {
            fragment.showSubtitleView(fragmentId, text)
        }
    }

    override fun onBufferedPercent(sessionId: String?, duration: Long, percent: Int) {
    }

    override fun onBuffering(isBufferStart: Boolean) {
        if (isBufferStart) {
            // A buffer start is only timestamped. The block event is sent when buffering ends,
            // with bufferNumber 1, while decoder stalls use 2.
            fragment.bufferStartTime = System.currentTimeMillis()
            return
        }
        EventTracker.trackEventAll("livesdk_video_block", fragment.buildReportMap(bufferNumber = 1))
    }

    override fun onDecoderBuffering(isBufferStart: Boolean) {
        if (isBufferStart) {
            fragment.decoderBufferStartTime = System.currentTimeMillis()
        } else {
            EventTracker.trackEventAll(
                "livesdk_video_block", fragment.buildReportMap(bufferNumber = 2))
        }
    }

    override fun onPausePlay(sessionId: String?) {

    }

    override fun onPlayCompleted(sessionId: String?) {
        // 播放完成
        fragment.isPlayCompleted = true
        EventTracker.trackEventAll("livesdk_video_play_end", fragment.buildReportMap())
        val controller = fragment.videoController
        // Playback restarts only while the controller is active. The player is reset, given the
        // controller's source again and started with its play params, and then the status is set
        // to resume.
        if (controller != null && controller.isActive) {
            val player = controller.player
            if (player != null) {
                controller.prepareReplay()
                player.reset()
                player.setSource(controller.source)
                player.start(controller.playParams, controller.source)
            }
            controller.statusProvider?.invoke()?.updateText("")
            controller.statusProvider?.invoke()?.updateStatus(0, "resume")
            controller.onReplayStarted()
        }
    }

    override fun onPlayError(errorType: Int, sessionId: String?) {
        EventTracker.trackEventAll(
            "livesdk_video_play_failed",
            fragment.buildReportMap(errorType = errorType, sessionId = sessionId)
        )
    }

    override fun onVideoSizeChanged(sessionId: String?, width: Int, height: Int) {
        if (!LiveHighlightAddSubtitleSetting.enable()) {
            return
        }
        // A change in video size re-fits the subtitle for the current target item.
        val mainVideoId = (fragment.stateHolder.state as LiveHighlightState).targetVideoItem.get()?.fragmentId ?: return
        fragment.updateSubtitleSize(mainVideoId)
    }

}
