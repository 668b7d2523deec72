/*
 * Bundles the shared state of one video player view. It holds the video and its config, observable
 * values such as progress, buffering, play state, gestures and orientation, and one-shot event
 * streams for seeks, resizing, taps and fullscreen button visibility. Each observable starts from
 * a fixed initial value made by StateFlowSymbols.of. Each event stream comes from
 * ChannelFactory2.createChannel with a numeric argument. Two helpers read the source ID and
 * duration straight from the video.
 */
package app.ui

import android.content.res.Configuration
import android.graphics.Rect
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * copy() passes each holder and stream on as the same object unless it is replaced. A copied
 * channel therefore shares observable state and events with the original.
 */
data class PlayerViewChannel(
  val video: Video = Video(),
  val config: VideoPlayerViewConfig = VideoPlayerViewConfig(),
  val progress: ValueHolder7<Float> = StateFlowSymbols.of(0f),
  val bufferPercent: ValueHolder7<Int> = StateFlowSymbols.of(0),
  val playState: ValueHolder7<PlayState2> = StateFlowSymbols.of(PlayState2(isPlayed = false, isPaused = false)),
  /** 是否正在缓冲 */
  val isBuffering: ValueHolder7<Boolean> = StateFlowSymbols.of(false),
  /** 正在长按 */
  val isLongPressing: ValueHolder7<Boolean> = StateFlowSymbols.of(false),
  /** 正在拖拽进度条 */
  val isDraggingSeekbar: ValueHolder7<Boolean> = StateFlowSymbols.of(false),
  /** 是否正在淡出 */
  val isFading: ValueHolder7<Boolean> = StateFlowSymbols.of(false),
  /** 是否应用全屏渐变 */
  val isApplyFullscreenGradient: ValueHolder7<Boolean> = StateFlowSymbols.of(false),
  val orientation: ValueHolder7<Int> = StateFlowSymbols.of(Configuration.ORIENTATION_PORTRAIT),
  val seekDragFinishEvent: EventSubject<Float> = ChannelFactory2.createChannel(0),
  val adjustVideoSizeEvent: EventSubject<VideoSize3> = ChannelFactory2.createChannel(0),
  val adjustVideoSizeFinishEvent: EventSubject<Rect> = ChannelFactory2.createChannel(1),
  /** 双击事件 */
  val doubleTapEvent: EventSubject<Unit> = ChannelFactory2.createChannel(0),
  /** 单击事件 */
  val singleTapEvent: EventSubject<Unit> = ChannelFactory2.createChannel(0),
  val changeFullScreenButtonVisibilityEvent: EventSubject<Boolean> = ChannelFactory2.createChannel(0)
) {
    /**
     * Computed from video.playAddr on every call rather than stored, so it always follows the
     * video this channel holds.
     */
    fun getSourceId2(): String {
        return video.playAddr.sourceId
    }

    /**
     * Returns the video's duration as stored, with no unit conversion.
     */
    fun getDuration(): Int {
        return video.duration
    }

    /**
     * Replaces the generated toString, printing the name VideoPlayerViewChannel and listing every
     * property in declaration order.
     */
    override fun toString(): String {
        return "VideoPlayerViewChannel(video=" + video + ", config=" + config + ", progress=" + progress +
            ", bufferPercent=" + bufferPercent + ", playState=" + playState + ", isBuffering=" + isBuffering +
            ", isLongPressing=" + isLongPressing + ", isDraggingSeekbar=" + isDraggingSeekbar +
            ", isFading=" + isFading + ", isApplyFullscreenGradient=" + isApplyFullscreenGradient +
            ", orientation=" + orientation + ", seekDragFinishEvent=" + seekDragFinishEvent +
            ", adjustVideoSizeEvent=" + adjustVideoSizeEvent + ", adjustVideoSizeFinishEvent=" +
            adjustVideoSizeFinishEvent + ", doubleTapEvent=" + doubleTapEvent + ", singleTapEvent=" +
            singleTapEvent + ", changeFullScreenButtonVisibilityEvent=" + changeFullScreenButtonVisibilityEvent + ")"
    }
}
