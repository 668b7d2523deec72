/*
 * Turns player callbacks for a highlight clip into state changes on the LiveHighLightWidget it is
 * built with. Pause, playing, finished, failed and near-end events go to the widget's
 * transitState, each with a callback built over the widget. The first rendered frame unmutes the
 * host fragment's audio and hides the avatar. It also records first-frame timing once per widget
 * and stores the total latency against the session, then schedules deferred interaction-view
 * setup. Progress callbacks drive the near-end transition and, when settings allow, start pulling
 * the live stream before the clip ends, guarded by the widget's loaded and prePullActive flags;
 * most other callbacks are empty.
 */
package app.ui

import Y.ARunnableS91S0100000_6
import android.os.SystemClock
import android.view.Surface
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightOptSetting
import com.bytedance.android.livesdk.widget.LiveHighLightWidget
import kotlin.jvm.internal.AwS533S0100000_6
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps no state of its own: every handled callback reads or writes fields on this one widget, so
 * loaded, pendingCoverMs and prePullActive are shared with the widget's own code.
 */
class HighlightPlayerListener(val container: LiveHighLightWidget) : PlayerEventListener13 {
    /**
     * The pre-render handoff is delegated with this listener and the session id; nothing on the
     * widget changes here.
     */
    override fun onPreRenderReady(sessionId: String?) {
        PreRenderListenerHelper.attachPreRender(this, sessionId)
    }

    override fun onPlayPause(sessionId: String?) {
        this.container.transitState(HighlightPlayAction.PAUSE_PLAY, AwS533S0100000_6(this.container, 315))
    }

    /**
     * Sets loaded whatever isCompleted or the session id is; onBufferedPercent is the other path
     * that sets it, and pre-pull may wait on it.
     */
    override fun onCompleteLoaded(sessionId: String?, isCompleted: Boolean) {
        this.container.loaded = true
    }

    override fun onPlayCompleted(sessionId: String?, progress: Int) {
        this.container.transitState(HighlightPlayAction.FINISH_PLAY, AwS533S0100000_6(this.container, 313))
    }

    override fun onPlaying(sessionId: String?, playInfo: PlayInfo?) {
        this.container.transitState(HighlightPlayAction.PLAYING, AwS533S0100000_6(this.container, 317))
    }

    override fun onRenderFirstFrame(sessionId: String?, firstFrameInfo: FirstFrameInfo?) {
        val fragmentMarker = this.container.fragmentMarker
        if (fragmentMarker != null) {
            // Assumes any non-null fragmentMarker is a FragmentFlagHolder; anything else fails the
            // cast here and again during pre-pull.
            val audioController = (fragmentMarker as FragmentFlagHolder).fragment.audioController
            if (audioController != null) {
                audioController.setMuted(false)
            }
        }
        val avatarView = this.container.avatarView
        if (avatarView != null) {
            ViewUtils.setGone(avatarView)
        }
        val widget = this.container
        // A positive pendingCoverMs works as a once-only guard: timing is measured only while it
        // is zero or less and playStartTime is set, and writing it below makes later first frames
        // skip this block.
        val firstFrameMs = widget.pendingCoverMs
        if (firstFrameMs <= 0) {
            val playStartTime = widget.playStartTime
            if (playStartTime > 0) {
                // The player's own first-frame timestamp is preferred; SystemClock.elapsedRealtime
                // is used only when no frame info arrives.
                val pendingCoverMs = firstFrameInfo?.getElapsedRealtime() ?: SystemClock.elapsedRealtime()
                widget.pendingCoverMs = pendingCoverMs
                // Example: playStartTime 1000, showTime 800, first frame 1600 and enterLatency 200
                // give costTime 600, waitTime 800 and totalTime 200 + 800 = 1000.
                val costTime = pendingCoverMs - widget.playStartTime
                val waitTime = pendingCoverMs - widget.showTime
                val totalTime = widget.enterLatency + waitTime
                val sessionId = widget.sessionId
                // With a null or empty session id nothing is stored and a warning is logged, but
                // the timing line below is still printed.
                if (sessionId != null && sessionId.length != 0) {
                    val highlightInfo = PlayToneManager.sessions[sessionId]
                    if (highlightInfo != null) {
                        val linkTiming = highlightInfo.linkTiming
                        if (linkTiming != null) {
                            linkTiming.totalTime = totalTime
                        }
                    }
                } else {
                    PlayToneManager.logWarning("pullHighlightLinkEnd but sessionId is invalid")
                }
                val sb = StringBuilder()
                sb.append("onRenderFirstFrame: totalTime=")
                sb.append(totalTime)
                sb.append(", costTime=")
                sb.append(costTime)
                sb.append(", waitTime=")
                sb.append(waitTime)
                sb.append(", roomId=")
                sb.append(this.container.liveRoom?.getId())
                Logger.print("LiveHighLightWidget", sb.toString())
            }
        }
        val presenter = this.container.highlightPresenter
        // Deferred setup is posted only while interaction views are not yet initialized, so
        // repeated first-frame callbacks do not schedule it again.
        if (presenter != null && !presenter.interactViewsInitialized) {
            ViewUtils2.postToHandler(presenter.scheduleDelayedInit(), ARunnableS91S0100000_6(presenter, 254))
        }
        this.container.updateStreamState(3)
        // The check skips rewriting renderState when it already holds 1.
        if (HighlightHistoryManager.renderState != 1) {
            HighlightHistoryManager.renderState = 1
        }
    }

    override fun onPlayerEvent(playerEvent: NetworkState4?) {
    }

    override fun onExtraInfo(extraInfoMap: JSONObject?) {
    }

    override fun onCrosstalkHappened(sessionId: String?, audioPositionMap: List<*>?) {
    }

    override fun onLiveRenderFirstFrame(sessionId: String?, firstFrameInfo: FirstFrameInfo?) {
    }

    override fun onVideoSizeChanged(videoSessionId: String?, width: Int, height: Int) {
    }

    override fun onSurfaceUpdated(surface: Surface?) {
    }

    override fun onMaskInfoCallback(sessionId: String?, maskInfo: MaskInfo?) {
    }

    override fun onLoopPlay(videoSessionId: String?, loopCount: Int) {
    }

    override fun onSeekStart(videoSessionId: String?, sessionId: Int, value: Float) {
    }

    override fun onSeekEnd(videoSessionId: String?, isSuccess: Boolean) {
    }

    override fun onPlayerStatus(dataSourceInfo: DataSourceInfo?) {
    }

    override fun onBuffering(videoSessionId: String?, bufferingStatus: Boolean, playInfo: PlayInfo?) {
    }

    override fun onBufferedTimeMs(sessionId: String?, bufferedTimeS: Long) {
    }

    override fun onBufferedPercent(sessionId: String?, bufferedTimeS: Long, progress: Int) {
        // Only a progress of 100 or more counts as fully loaded.
        if (progress > 99) {
            this.container.loaded = true
        }
    }

    override fun onDecoderBuffering(videoSessionId: String?, decoderCodecName: Boolean, playInfo: PlayInfo?) {
    }

    override fun onSpeedChanged(videoSessionId: String?, download: Float) {
    }

    override fun onPlayFailed(videoSessionId: String?, playError: PlayError?, playInfo: PlayInfo?) {
        this.container.transitState(HighlightPlayAction.ERROR_PLAY, AwS533S0100000_6(this.container, 314))
    }

    override fun onRetryOnError(videoSessionId: String?, error: PlayError?) {
    }

    override fun onPlayProgressChange(videoSessionId: String?, change: Long, duration: Long) {
        // Positions and durations of zero or less, such as before metadata arrives, are ignored.
        if (duration <= 0 || change <= 0) {
            return
        }
        // Fires on every progress tick inside the last 3500 units, not once: with duration 60000,
        // change 57000 leaves 3000, so PRE_FINISH_PLAY is sent, and again on each later tick.
        if (duration - change <= 3500) {
            this.container.transitState(HighlightPlayAction.PRE_FINISH_PLAY, AwS533S0100000_6(this.container, 316))
        }
        // Start pulling the live stream shortly before the highlight ends
        if (LiveBottomTabHighlightOptSetting.enablePrePullLive() && duration - change <= LiveBottomTabHighlightOptSetting.prePullStartTime() && LiveBottomTabHighlightOptSetting.enablePrePullLive() && !this.container.prePullActive) {
            // Pre-pull needs a live player client whose play state reports playing.
            val player = this.container.getPlayer().client
            if (player != null) {
                val playState: NetworkHealth? = player.getPlayState()
                if (playState != null && playState.isPlaying()) {
                    // When prePullEnsureLoaded is on, pre-pull waits until loaded is true; when it
                    // is off, it proceeds whether or not the clip is loaded.
                    if (!(LiveBottomTabHighlightOptSetting.prePullEnsureLoaded() && !this.container.loaded)) {
                        val widget = this.container
                        // Set before the fragment work, so a widget with no fragmentMarker is
                        // still marked active and later ticks do not retry.
                        widget.prePullActive = true
                        val fragmentMarker = widget.fragmentMarker
                        if (fragmentMarker != null) {
                            val fragmentFlagHolder = fragmentMarker as FragmentFlagHolder
                            val livePlayFragment = fragmentFlagHolder.fragment
                            // Runs the "startPrePullLiveStream" action, starts the pull, then
                            // marks the holder pending.
                            livePlayFragment.runAction(PlayFragmentActions.create(livePlayFragment, "startPrePullLiveStream"))
                            fragmentFlagHolder.fragment.startPullStream(0, 0, false, false, true)
                            fragmentFlagHolder.pending = true
                            val playerManager = fragmentFlagHolder.fragment.playerManager
                            if (playerManager != null) {
                                // The logger is cast to PlayLogSession; its "start" and
                                // "start_real" event times are removed and the session is flagged
                                // as a pre-pull.
                                val logger = playerManager.getLogger()
                                if (logger != null) {
                                    val session = logger as PlayLogSession
                                    (session.eventTimes as ConcurrentHashMap<String, *>).remove("start")
                                    (session.eventTimes as ConcurrentHashMap<String, *>).remove("start_real")
                                    session.isPrePull = true
                                }
                            }
                        }
                        // Logged whenever pre-pull was marked active, even if no fragment was
                        // found to start the stream.
                        Logger.log("LiveHighLightWidget", "prePullLiveStream, liveRoom=" + this.container.liveRoom)
                    }
                }
            }
        }
    }

    override fun onPreparePlay(sessionId: String?, playInfo: PlayInfo?) {
    }

    override fun onPlayerInternalEvent(videoSessionId: String?, code: Int, params: JSONObject?) {
    }

    override fun onPlayPrepare(sessionId: String?) {
    }

    override fun onPlayPrepareStart(sessionId: String?) {
    }

    override fun onStopPlay(sessionId: String?) {
    }

    override fun onPlayStop(videoSessionId: String?, extra: JSONObject?, playInfo: PlayInfo?) {
    }

    override fun onPlayRelease(sessionId: String?) {
    }

    override fun onReset() {
    }

    override fun onPlayPrepared(sessionId: String?) {
    }

    override fun onStreamChanged(errorInfo: ErrorInfo12?) {
    }

    override fun onResumePlay(sessionId: String?, playInfo: PlayInfo?) {
    }

    override fun onPausePlay(sessionId: String?, playInfo: PlayInfo?) {
    }

    override fun onVideoBitrateChanged(sessionId: String?, videoBitrate: VideoBitrate2?, value: Int) {
    }

    override fun onFrameAboutToBeRendered(what: Int, arg1: Long, arg2: Long, extras: Map<out String, String>?) {
    }

    override fun onVideoSecondFrame(sessionId: String?) {
    }

    override fun onPlayCompletedFirstTime(sessionId: String?, playInfo: PlayInfo?) {
    }

    override fun onPlayerInfoChanged(sessionId: String?, videoInfo: JSONObject?) {
    }

    override fun onPreRenderSessionMissed(sessionId: String?) {
    }
}
