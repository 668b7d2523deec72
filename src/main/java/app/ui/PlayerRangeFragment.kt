/*
 * Shows a video range strip whose frame track is laid out once, in onActivityCreated, from the
 * track provider's clip list. After that it keeps the strip's progress marker in step with two
 * sources: the nowProgress field of the state flow, while the fragment is started, and the
 * player's position live data, which this fragment observes itself. The observer added in
 * onActivityCreated is removed in onDestroyView, so the two calls must stay paired.
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import java.util.concurrent.TimeUnit

class PlayerRangeFragment(diContainer: DiContainer) : BaseFilterFragment<PlayerRangeState, PlayerCallbacks>(diContainer),
    Observer<Any?> {

    var videoRangeView: VideoRangeView? = null
    val screenWidthPx = screenWidth(ContextHolder.get())
    val paddingPx = dp(16.0f)
    val frameHeightPx : Int = dp(34.0f)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        videoRangeView = mView.findViewById<VideoRangeView>(R.id.xrt)
        videoRangeView?.setSelectFrameVisible(false)
        val frameCacheViewModel = EditorViewModelStore.get(FrameCacheViewModel::class.java) as FrameCacheViewModel?
        if (frameCacheViewModel != null) {
            videoRangeView?.videoFrameTrack?.also { view ->
                PaddingUtils.setPadding(view.contentLayout, 0, 0, 0, 0)
                view.trackConfig.startOffset = 0
                view.setEnableScroll(false)
                (getParams() as PlayerCallbacks).trackProvider()?.also { track ->
                    view.setData(track.LJIIZILJ(), frameCacheViewModel.SF2())
                    // Total track length in microseconds, summed over every clip; frames get the
                    // screen width minus 16 dp on each side.
                    val trackVideoDurationProvider = track.LJIIZILJ().sumOf { it.duration }
                    val bitmapMaxWidth = screenWidthPx - paddingPx * 2
                    val node = track.LJIIZILJ().get(0)
                    // Pixels per millisecond of track: for example, 1000 px over a 10,000 ms track
                    // gives 0.1.
                    val tmpScale = bitmapMaxWidth.toFloat() / trackVideoDurationProvider.microsToMillis()
                    // Dividing frame size by the scale gives the milliseconds one square frame
                    // covers. With a 100 px frame at 0.1 px/ms, that is 1000 ms, so 1.0 s × 20 =
                    // 20.
                    view.setOneTrackAdapterFrameWidth((20 * (frameHeightPx / tmpScale / 1000.0f)).toInt())
                    view.videoFrameWidth = frameHeightPx
                    view.videoFrameScale = tmpScale
                    val rect = Rect()
                    // The rect is one frame wide, since frameWidthLazy yields frameHeightPx, and
                    // as tall as the measured track.
                    rect.set(0,0,(frameWidthLazy.value as Number).toFloat().toInt(), view.measuredHeight)
                    view.preInitRect = rect
                    // Runs after preInitRect is set, so that updatePreInitRect and the selection
                    // and cursor updates see the new rect.
                    this@PlayerRangeFragment.videoRangeView?.also { list ->
                        list.updatePreInitRect()
                        list.updateSelectFrame(node.startTime, trackVideoDurationProvider)
                        list.updateCursorPosition()
                    }
                    view.innerView?.let { it.requestLayout() }
                    view.innerView?.let { it.invalidate() }
                }
            }
        }
        consume(stateFlowLazy(), PlayerRangeState::nowProgress, Lifecycle.State.STARTED) { progress ->
            videoRangeView?.apply {
                setProgress(progress)
            }
        }
        playerContainer()?.player?.getPositionLiveData()?.observe(PlayerLifecycleOwner.getLifecycleOwner(), this@PlayerRangeFragment)
        videoRangeView?.videoCursorTouchListener = object : VideoCursorTouchListener {}
    }

    override fun onChanged(value: Any?) {
        // Positions arrive in microseconds; negative values are dropped, and the marker only moves
        // while the player reports playing.
        val nowMicros = (value as Number).toLong()
        if (nowMicros < 0) return
        if (playerContainer()?.player?.isPlaying != true) return
        val nowTime = TimeUnit.MICROSECONDS.toMillis(nowMicros)
        val duration = playerContainer()?.player?.getDuration() ?: 0f
        if (duration > 0) {
            // For example, 5000 ms over a duration of 20,000 gives 0.25, assuming the duration is
            // also in milliseconds.
            val nowPercent = nowTime / duration
            this@PlayerRangeFragment.videoRangeView?.apply {
                setProgress(nowPercent)
            }
        } else {
            // A zero or missing duration parks the marker at the start.
            this@PlayerRangeFragment.videoRangeView?.apply {
                setProgress(0f)
            }
        }
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        setTheme(R.style.x2)
        return ViewUtils.inflate(inflater, R.layout.c6e, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playerContainer()?.player?.getPositionLiveData()?.removeObserver(this)
    }

    val frameWidthLazy = LazyFactory2.createLazy {
        frameHeightPx.toFloat()
    }
}
