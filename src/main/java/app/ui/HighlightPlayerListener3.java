/*
 * Translates player callbacks into state on the highlight player view model. Most callbacks are
 * empty. The others update the playing and fullyLoaded flags, the playState value and the one-shot
 * prePlayNotified and preFinishing flags, fire prePlayEvent and renderFirstFrameEvent, record
 * timing on the highlight timestamps, and log with the room id. Progress updates drive the
 * pre-play notification and the move to PRE_FINISH_PLAY, and onPlayStop clears the one-shot flags
 * so they can fire again. On failure or completion the room's highlight is added to the shared
 * pending list.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.ab.HighlightPrePullStreamConfig;
import com.ss.android.ugc.aweme.ab.LiveHighlightOptConfig;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.highlight.LivePreviewHighlightsPlayerVM;
import com.ss.android.ugc.aweme.feed.model.live.AILivePreviewHighlight;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class HighlightPlayerListener3 implements PlayerEventListener13 {
    /**
     * The non-empty callbacks write to this view model; it is final, so it stays fixed for this
     * listener's life.
     */
    public final LivePreviewHighlightsPlayerVM viewModel;

    public HighlightPlayerListener3(LivePreviewHighlightsPlayerVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onSurfaceUpdated(Surface surface) {}
    @Override public void onVideoBitrateChanged(String tag, VideoBitrate2 bitrate, int type) {}
    @Override public void onSubtitleEvent(DataSourceInfo data) {}
    @Override public void onRetryOnError(String tag, PlayError error) {}
    @Override public void onPreRenderSessionMissed(String tag) {}
    @Override public void onJsonEvent(JSONObject json) {}
    @Override public void onPlayerRelease() {}
    @Override public void onPausePlay(String tag, PlayInfo info) {}
    @Override public void onPlayPrepare(String tag) {}
    @Override public void onPlayPrepared(String tag) {}
    @Override public void onPlayerStateEvent(NetworkState4 info) {}
    @Override public void onPlayerInternalEvent(String tag, int state, JSONObject data) {}
    @Override public void onFrameAboutToBeRendered(int currentPos, long currentPos2, long duration, Map extra) {}
    @Override public void onStopPlay(String tag) {}
    @Override public void onSpeedChanged(String tag, float speed) {}
    @Override public void onLoopPlay(String tag, int loopCount) {}
    @Override public void onBufferedTimeMs(String tag, long duration) {}
    /**
     * Marks the stream fully loaded, which satisfies the prePullEnsureLoaded gate in
     * onPlayProgressChange; the loaded argument is ignored.
     */
    @Override public void onCompleteLoaded(String tag, boolean loaded) {
        viewModel.fullyLoaded = true;
    }
    @Override public void onBuffering(String tag, boolean buffering, PlayInfo info) {}
    @Override public void onDecoderBuffering(String tag, boolean buffering, PlayInfo info) {}
    @Override public void onResumePlay(String tag, PlayInfo info) {}
    @Override public void onPlayerEvent(String tag, JSONObject data) {}
    @Override public void onMaskInfoCallback(String tag, PlaceholderM6 info) {}
    @Override public void onPlayRelease(String tag) {}
    @Override public void onCrosstalkHappened(String tag, List times) {}
    @Override public void onLiveRenderFirstFrame(String tag, FirstFrameInfo frameInfo) {}
    @Override public void onPlayerMessage(String tag) {}
    @Override public void onVideoSizeChanged(String tag, int width, int height) {}
    /**
     * A failure clears playing, marks the context as no longer playing its highlight and queues
     * the room's highlight before moving the state to ERROR_PLAY. The queueing happens only when
     * both the room struct and its highlight exist. The log call reassigns liveRoomStruct from a
     * fresh lookup.
     */
    @Override public void onPlayFailed(String tag, PlayError error, PlayInfo info) {
        viewModel.playing = false;
        PreviewLiveContextData highlightInfo = viewModel.getHighlightInfo();
        LiveRoomStruct liveRoomStruct = highlightInfo != null ? highlightInfo.liveRoomStruct : null;
        if (liveRoomStruct != null) {
            AILivePreviewHighlight aiHighlight = liveRoomStruct.aiLivePreviewHighlight;
            if (aiHighlight != null) {
                PreviewLiveContextData highlightInfo2 = viewModel.getHighlightInfo();
                if (highlightInfo2 != null) {
                    highlightInfo2.withHighlightPlaying = false;
                }
                LivePreviewHighlightHelper.pendingHighlights.add(aiHighlight);
            }
        }
        viewModel.playState.setValue(PlayState7.ERROR_PLAY);
        PreviewLiveContextData highlightInfo3 = viewModel.getHighlightInfo();
        RoomLogger.logWithRoomId(
                (highlightInfo3 == null || (liveRoomStruct = highlightInfo3.liveRoomStruct) == null) ? null : liveRoomStruct.id,
                "ttlive_preview_Highlight_VM", "onPlayFailed");
    }
    @Override public void onSeekEnd(String tag, boolean accurate) {}
    @Override public void onPreparePlay(String tag, PlayInfo info) {}
    @Override public void onPlayerInfoEvent(ErrorInfo12 info) {}
    /**
     * Unlike onPlayFailed, a pause changes only the playing flag and sets PAUSE_PLAY, and it
     * leaves the highlight queue and one-shot flags untouched.
     */
    @Override public void onPlayPause(String tag) {
        viewModel.playing = false;
        viewModel.playState.setValue(PlayState7.PAUSE_PLAY);
        PreviewLiveContextData highlightInfo = viewModel.getHighlightInfo();
        LiveRoomStruct liveRoomStruct = highlightInfo != null ? highlightInfo.liveRoomStruct : null;
        RoomLogger.logWithRoomId(
                liveRoomStruct != null ? liveRoomStruct.id : null,
                "ttlive_preview_Highlight_VM", "onPlayPause");
    }
    @Override public void onPreRenderReady(String tag) {
        PreRenderHelper.notifyPreRender(this, tag);
    }
    /**
     * Resetting both one-shot flags lets a later playback emit prePlayEvent and enter
     * PRE_FINISH_PLAY again; without this reset, both transitions would be skipped.
     */
    @Override public void onPlayStop(String tag, JSONObject data, PlayInfo info) {
        viewModel.preFinishing = false;
        viewModel.prePlayNotified = false;
        PreviewLiveContextData highlightInfo = viewModel.getHighlightInfo();
        LiveRoomStruct liveRoomStruct = highlightInfo != null ? highlightInfo.liveRoomStruct : null;
        RoomLogger.logWithRoomId(
                liveRoomStruct != null ? liveRoomStruct.id : null,
                "ttlive_preview_Highlight_VM", "onPlayStop");
    }
    @Override public void onVideoSecondFrame(String tag) {}
    /**
     * Both this method and onRenderFirstFrame can move the state to PLAYING, and the inequality
     * check keeps a repeated callback from setting it again.
     */
    @Override public void onPlaying(String tag, PlayInfo info) {
        viewModel.playing = true;
        if (viewModel.playState.getValue() != PlayState7.PLAYING) {
            viewModel.playState.setValue(PlayState7.PLAYING);
        }
    }
    /**
     * Closes the timing record. The first-frame time comes from the frame info, or from the wall
     * clock when none is given, and the duration is that time minus lastTime. For example,
     * lastTime 1000 and a frame at 1800 give highlightDuration 800, with state set to 2.
     */
    @Override public void onRenderFirstFrame(String tag, FirstFrameInfo frameInfo) {
        PreviewLiveContextData highlightInfo = viewModel.getHighlightInfo();
        if (highlightInfo != null) {
            long lastTime = highlightInfo.highlightTimeStamps.lastTime;
            long millis;
            if (frameInfo != null) {
                millis = frameInfo.getCurrentTimeMillis();
            } else {
                millis = System.currentTimeMillis();
            }
            StreamHighlightInfo highlightTimeStamps = highlightInfo.highlightTimeStamps;
            highlightTimeStamps.state = 2;
            highlightTimeStamps.firstFrameTime = millis;
            highlightTimeStamps.highlightDuration = millis - lastTime;
        }

        viewModel.renderFirstFrameEvent.setValue(Unit.INSTANCE);
        if (viewModel.playState.getValue() != PlayState7.PLAYING) {
            viewModel.playState.setValue(PlayState7.PLAYING);
        }
        PreviewLiveContextData highlightInfo2 = viewModel.getHighlightInfo();
        LiveRoomStruct liveRoomStruct = highlightInfo2 != null ? highlightInfo2.liveRoomStruct : null;
        RoomLogger.logWithRoomId(
                liveRoomStruct != null ? liveRoomStruct.id : null,
                "ttlive_preview_Highlight_VM", "onRenderFirstFrame");
    }
    @Override public void onSeekStart(String tag, int position, float speed) {}

    /**
     * Buffering above 97 percent counts as fully loaded, and exactly 97 does not; this class only
     * ever sets the flag to true.
     */
    @Override
    public void onBufferedPercent(String tag, long duration, int bufferedPercent) {
        if (bufferedPercent > 97) {
            viewModel.fullyLoaded = true;
        }
    }

    /**
     * Runs two independent checks on the remaining time, and it skips both unless the current and
     * total times are positive.
     */
    @Override
    public void onPlayProgressChange(String tag, long currentTime, long totalTime) {
        if (totalTime > 0 && currentTime > 0) {
            // A score below 6.6 but above 0 uses the low-tier seconds, 6.6 up to 8.3 uses the mid
            // tier, and 8.3 or more uses the high tier, each multiplied by 1000. A score of 0 or
            // below falls back to 3000 ms. For example, a score of 7.0 with a mid-tier value of 2
            // gives 2000 ms.
            float delayTime;
            // 性能分层配置不同预加载数据
            if (DevicePerformanceScore.getScore() < 6.6 && DevicePerformanceScore.getScore() > 0.0F) {
                delayTime = ((HighlightPrePullStreamConfig) DevicePerformanceScore.prePullConfig.getValue()).deviceLowPrePlayTime * 1000;
            } else if (DevicePerformanceScore.getScore() < 8.3 && DevicePerformanceScore.getScore() >= 6.6) {
                delayTime = ((HighlightPrePullStreamConfig) DevicePerformanceScore.prePullConfig.getValue()).deviceMidPrePlayTime * 1000;
            } else if (DevicePerformanceScore.getScore() >= 8.3) {
                delayTime = ((HighlightPrePullStreamConfig) DevicePerformanceScore.prePullConfig.getValue()).deviceHighPrePlayTime * 1000;
            } else {
                delayTime = 3000.0F;
            }
            // Pre-play fires once until onPlayStop resets the flag. It fires only while the state
            // is PLAYING or PRE_FINISH_PLAY, once the remaining time is within the window, and,
            // when prePullEnsureLoaded is set, only after full load. For example, total 60000 and
            // current 58000 leave 2000 ms, which triggers with a 3000 ms window.
            boolean prePullEnsureLoaded = ((LiveHighlightOptConfig) LiveHighlightOptSettings.optConfig.getValue()).prePullEnsureLoaded;
            if (!viewModel.prePlayNotified
                    && totalTime - currentTime <= delayTime
                    && (viewModel.playState.getValue() == PlayState7.PLAYING
                    || viewModel.playState.getValue() == PlayState7.PRE_FINISH_PLAY)
                    && (!prePullEnsureLoaded || viewModel.fullyLoaded)) {
                viewModel.prePlayNotified = true;
                viewModel.prePlayEvent.setValue(Unit.INSTANCE);
            }

            // 播放结束前3.5秒，切换为预结束状态
            if (totalTime - currentTime <= 3500L) {
                // preFinishing limits this to one transition, and it applies only from PLAYING, so
                // a paused or failed state is not overwritten. Because the pre-play check runs
                // first, a tick that crosses both thresholds still sees PLAYING there.
                if (!viewModel.preFinishing && viewModel.playState.getValue() == PlayState7.PLAYING) {
                    viewModel.preFinishing = true;
                    viewModel.playState.setValue(PlayState7.PRE_FINISH_PLAY);
                }
            }
        }
    }

    @Override
    public void onPlayCompletedFirstTime(String tag, PlayInfo info) {
    }

    /**
     * Every completion, including loop repeats, queues the highlight as onPlayFailed does. The end
     * time, FINISH_PLAY and the log happen only when the state is not already FINISH_PLAY, so
     * repeated completions leave endTime unchanged.
     */
    @Override
    public void onPlayCompleted(String tag, int loopCount) {
        PreviewLiveContextData highlightInfo = viewModel.getHighlightInfo();
        LiveRoomStruct liveRoomStruct = highlightInfo != null ? highlightInfo.liveRoomStruct : null;
        if (liveRoomStruct != null) {
            AILivePreviewHighlight aiHighlight = liveRoomStruct.aiLivePreviewHighlight;
            if (aiHighlight != null) {
                PreviewLiveContextData highlightInfo2 = viewModel.getHighlightInfo();
                if (highlightInfo2 != null) {
                    highlightInfo2.withHighlightPlaying = false;
                }
                LivePreviewHighlightHelper.pendingHighlights.add(aiHighlight);
            }
        }
        if (viewModel.playState.getValue() != PlayState7.FINISH_PLAY) {
            PreviewLiveContextData highlightInfo3 = viewModel.getHighlightInfo();
            if (highlightInfo3 != null) {
                StreamHighlightInfo highlightTimeStamps = highlightInfo3.highlightTimeStamps;
                if (highlightTimeStamps != null) {
                    highlightTimeStamps.endTime = System.currentTimeMillis();
                }
            }
            viewModel.playState.setValue(PlayState7.FINISH_PLAY);
            PreviewLiveContextData highlightInfo4 = viewModel.getHighlightInfo();
            RoomLogger.logWithRoomId(
                    (highlightInfo4 == null || (liveRoomStruct = highlightInfo4.liveRoomStruct) == null) ? null : liveRoomStruct.id,
                    "ttlive_preview_Highlight_VM", "onPlayCompleted");
        }
    }
}
