/*
 * Inflates a player control overlay into this frame layout and drives its play/pause and loading
 * indicators, error and retry groups, seek slider and time labels. Each ...FromXml property finds
 * its child by id on first read and caches it. Seek events move the bar chart marker or the
 * slider, and clicks registered through throttleClick with 500 ms report to
 * onPlayerActionBarListener. showControls and hideAfter fade the container via the shared handler
 * in HandlerHolder5, and each alpha or visibility change reaches the listener through
 * notifyVisibilityChanged.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class PlayerContainerView(
        context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Passed by onPlayStart to updateVisibilityForState, where state 0 shows the play-center
         * icon and hides the time tips and loading views.
         */
        const val adaptiveMode = 0
    }

    private var actionBar: View? = null
    private var container: ConstraintLayout? = null
    private var momentView: BarChartView? = null
    private var playCenter: PlayPauseImageView? = null
    private var playLoadingView: LoadingView? = null

    private var playSide: ControlButton? = null
    private var playSpinnerText: TuxTextView? = null

    private var playVideoError: ImageView? = null

    private var playVideoRetry: ImageView? = null

    private var sliderCustomIcon: ControlButton? = null
    private var slider: PlayerSlider? = null
    private var timeTips: CurrentDurationView? = null
    private var videoError: LoadingView? = null
    private var videoRetry: LoadingView? = null

    private var videoRetryMask: View? = null

    // sliding progress bar
    var customSliding = false

    // loading spinner
    var loading = false

    /**
     * Set true when showControls starts and cleared when the fade-out animation ends or the
     * non-animated hide runs.
     */
    var needShowMask = false
    /**
     * needAnimation false makes showControls set visibility and alpha directly; needHide false
     * leaves the controls shown with no hide scheduled.
     */
    var needAnimation = true // 控制是否需要动画
    var needHide = true // 控制是否需要隐藏

    var hideMiddleWhenPlaying = false

    var curTimeView: TuxTextView? = null
    var totalDurationView: TuxTextView? = null

    var alwaysHideTimeView = false

    private var currentTimeView: TuxTextView? = null

    var onPlayerActionBarListener: PlaybackControlListener? = null
    /**
     * Raw value from the latest Progress event, on the slider's scale; lastProgressFraction is
     * that value over max.
     */
    private var lastProgress = 0f
    private var lastProgressFraction = 0f
    /**
     * Last container visibility and alpha reported by notifyVisibilityChanged; null before the
     * first report, which makes that first call always report.
     */
    private var lastVisibility: Int? = null
    private var lastAlpha: Float? = null
    /**
     * Each assignment stores the action and registers the custom-icon click handler again with the
     * init branching; the side button's handler reads this value per click.
     */
    var middleAction: PlayerMiddleAction? = null
        set(value) {
            field = value
            throttleClick(500L, sliderCustomIconFromXml) {
                // A non-null tag on the custom icon marks an error state: a visible error or retry
                // group routes to onVideoError, otherwise onPlayError; no tag means play or pause.
                if (sliderCustomIconFromXml.tag != null) {
                    if (videoErrorFromXml.visibility == View.VISIBLE || videoRetryFromXml.visibility == View.VISIBLE) {
                        onPlayerActionBarListener?.onVideoError()
                    } else {
                        onPlayerActionBarListener?.onPlayError()
                    }
                } else {
                    onPlayerActionBarListener?.onPlayOrPause()
                }
            }

        }

    init {
        inflate(context.inflaterFrom(), R.layout.dlc, this, true)
        // The retry and error icons are built from raw icon resources tinted with the same theme
        // attribute, 32 dp and 48 dp square, converted to pixel sizes.
        val retryIcon = IconDrawableBuilder()
        retryIcon.iconRes = R.raw.icon_3pt_refresh
        retryIcon.colorRes = R.attr.e5
        retryIcon.width = dpToPxFloat(32).toPixelSize()
        retryIcon.height = dpToPxFloat(32).toPixelSize()
        playVideoRetryFromXml.setImageDrawable(retryIcon.build(context))
        val errorIcon = IconDrawableBuilder()
        errorIcon.iconRes = R.raw.icon_large_no_video
        errorIcon.colorRes = R.attr.e5
        errorIcon.width = dpToPxFloat(48).toPixelSize()
        errorIcon.height = dpToPxFloat(48).toPixelSize()
        playVideoErrorFromXml.setImageDrawable(errorIcon.build(context))

        // Swaps the middle slot between loading view and play-center icon by middleAction;
        // notifyVisibilityChanged then looks only at the container, not these two views.
        throttleClick(500L, playSideFromXml) {
            when (middleAction) {
                PlayerMiddleAction.ShowLoading -> {
                    playLoadingViewFromXml.visibility = View.VISIBLE
                    playCenterFromXml.visibility = View.GONE
                }
                is PlayerMiddleAction.ShowPlayCenter -> {
                    playCenterFromXml.visibility = View.VISIBLE
                    playLoadingViewFromXml.visibility = View.GONE
                }
                else -> Unit
            }
            notifyVisibilityChanged()
        }

        currentTimeView = findViewById(R.id.ivi)

        sliderFromXml.setSeekListener {
            when (it) {
                is SliderSeekEvent.SeekStart -> {
                    customSliding = true
                }
                is SliderSeekEvent.Progress -> {
                    lastProgress =  it.progress
                    // With max 10000, a progress of 2500 gives a fraction of 0.25.
                    lastProgressFraction = lastProgress / sliderFromXml.max
                    // With frame data present the drag moves the bar chart's marker instead of the
                    // slider; without it the slider follows, truncated to Int.
                    if (momentViewFromXml.getFrameData().isNotEmpty()) {
                        momentViewFromXml.setCurProgress(lastProgressFraction)
                    } else {
                        sliderFromXml.setProgress(lastProgress.toInt())
                    }
                }
                is SliderSeekEvent.SeekFinish -> {
                    customSliding = false
                    sliderFromXml.setProgress(it.progress.toInt())
                }
            }
        }

        // Gives the slider 10000 steps; the Progress handler divides by this max.
        sliderFromXml.max = 10000

        // The time-tips view is optional, so the time text views are wired only when it is found.
        timeTipsFromXml?.let {
            curTimeView = it.findViewById(R.id.f07)
            totalDurationView = it.findViewById(R.id.xqc)
        }

        // Each group gets its member ids through referencedIds; loading and error then start GONE,
        // while the retry group keeps its layout visibility.
        playLoadingViewFromXml.referencedIds = intArrayOf(R.id.q2e, R.id.q2f)
        playLoadingViewFromXml.applyVisibility(View.GONE)

        videoErrorFromXml.referencedIds = intArrayOf(R.id.video_error_mask, R.id.q2t, R.id.q2u)
        videoErrorFromXml.applyVisibility(View.GONE)

        videoRetryFromXml.referencedIds = intArrayOf(R.id.video_retry_mask, R.id.q2v, R.id.q2w)

        throttleClick(500L, videoRetryMaskFromXml) {

        }

        throttleClick(500L, sliderCustomIconFromXml) {
            if (sliderCustomIconFromXml.tag != null) {
                if (videoErrorFromXml.visibility == View.VISIBLE || videoRetryFromXml.visibility == View.VISIBLE) {
                    onPlayerActionBarListener?.onVideoError()
                } else {
                    onPlayerActionBarListener?.onPlayError()
                }
            } else {
                onPlayerActionBarListener?.onPlayOrPause()
            }
        }
    }

    /**
     * Clears the loading state; only when isPlaying is true is the center icon reset and
     * PLAYER_START recorded, and adaptiveMode then shows the play-center icon.
     */
    fun onPlayStart(isPlaying: Boolean) {
        loading = false
        playLoadingViewFromXml.applyVisibility(View.GONE)
        // 更新播放按钮状态
        if (isPlaying) {
            val playCenterView = playCenterFromXml
            playCenterView.setImageDrawable(playCenterView.playIcon)
            PlayerStateHolder.state = PlaybackStatus.PLAYER_START
        }
        updateVisibilityForState(adaptiveMode)
    }

    /**
     * Fades the container to alpha 0 after delay ms, changing alpha only; each animation frame
     * calls notifyVisibilityChanged, and the end callback clears needShowMask.
     */
    fun hideAfter(delay: Long) {
        val containerView = containerFromXml
        val hideEndListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                needShowMask = false
            }
        }
        val updateListener = ValueAnimator.AnimatorUpdateListener {
            notifyVisibilityChanged()
        }
        val hideRunnable = Runnable {
            containerView.animate().alpha(0f).setUpdateListener(updateListener).setListener(hideEndListener).start()
        }
        // only the latest show/hide task stays queued
        HandlerHolder5.pendingRunnable = hideRunnable
        // Removes every queued message on the shared handler, not just this view's, so a later
        // showControls or hideAfter cancels an earlier pending one.
        HandlerHolder5.getHandler().removeCallbacksAndMessages(null)
        postDelayedOn(delay, HandlerHolder5.getHandler(), hideRunnable)
    }

    /**
     * Sends alpha and visibility to onSeekTo only on the first call or when either changed, so
     * frames at an unchanged alpha send nothing; values are stored even with no listener.
     */
    fun notifyVisibilityChanged() {
        val visibility = containerFromXml.visibility
        val alpha = containerFromXml.alpha
        if (lastVisibility == null || visibility != lastVisibility || lastAlpha != alpha) {
            lastVisibility = visibility
            lastAlpha = alpha
            onPlayerActionBarListener?.onSeekTo(alpha, visibility)
        }
    }

    fun showControls() {
        needShowMask = true
        // The animated path returns right after posting, so the code after this if/else runs only
        // when needAnimation is false.
        if (needAnimation) { // 如果需要动画
            val containerView = containerFromXml
            val showEndListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (needHide) {
                        hideAfter(5000)
                    }
                }
            }
            val updateListener = ValueAnimator.AnimatorUpdateListener {
                notifyVisibilityChanged()
            }
            // The container becomes VISIBLE before fading to alpha 1; needHide is read when that
            // fade ends, and if set the controls fade out 5000 ms later.
            val showRunnable = Runnable {
                containerView.visibility = View.VISIBLE
                containerView.animate().alpha(1f).setUpdateListener(updateListener).setListener(showEndListener).start()
            }
            HandlerHolder5.pendingRunnable = showRunnable
            // Clearing the queue also drops a pending hideAfter fade, so showing again during the
            // 5 s wait starts the cycle over.
            HandlerHolder5.getHandler().removeCallbacksAndMessages(null)
            postDelayedOn(0L, HandlerHolder5.getHandler(), showRunnable)
            return
        } else { // 不需要动画，直接设置容器可见并且透明度为1
            setVisibilityNow(View.VISIBLE, containerFromXml)
            containerFromXml.applyAlpha(1f)
        }

        if (needHide) { // 如果需要隐藏
            if (needAnimation) { // 如果需要动画
                hideAfter(5000) // 在5000毫秒后隐藏控制栏
            } else { // 不需要动画，直接设置容器不可见
                // Hides at once through alpha alone; the container stays VISIBLE and needShowMask
                // is cleared.
                needShowMask = false
                containerFromXml.applyAlpha(0f) // 设置容器的透明度为0
                notifyVisibilityChanged() // 通知可见性变化
            }
        }
        notifyVisibilityChanged() // 通知可见性变化
    }

    /**
     * Maps a state code to play center, time tips and loading visibilities: 0 shows play center, 1
     * time tips unless alwaysHideTimeView, 2 loading, others hide all three.
     */
    fun updateVisibilityForState(state: Int) {
        val (playCenterVisibility, timeTipsVisibility, playLoadingVisibility) = when (state) {
            0 -> Triple(View.VISIBLE, View.GONE, View.GONE)
            1 -> {
                if (alwaysHideTimeView) {
                    Triple(View.GONE, View.GONE, View.GONE)
                } else Triple(View.GONE, View.VISIBLE, View.GONE)
            }
            2 -> Triple(View.GONE, View.GONE, View.VISIBLE)
            else -> Triple(View.GONE, View.GONE, View.GONE)
        }

        val playCenterView = playCenterFromXml
        val oldVisibility = playCenterView.visibility
        playCenterView.visibility = playCenterVisibility
        runVisibilityAnimation(oldVisibility, playCenterVisibility, playCenterView)
        timeTipsFromXml.updateVisibility(timeTipsVisibility)
        playLoadingViewFromXml.applyVisibility(playLoadingVisibility)
    }

    /**
     * Each ...FromXml property returns the cached view or finds it by id once and caches it;
     * assigning replaces the cache so later reads skip the lookup.
     */
    var actionBarFromXml: View
        get() = actionBar ?: findViewById<View>(R.id.t8).also {
            actionBar = it
        }
        set(value) {
            actionBar = value
        }

    var containerFromXml: ConstraintLayout
        get() = container ?: findViewById<ConstraintLayout>(R.id.efv).also {
            container = it
        }
        set(value) {
            container = value
        }

    var momentViewFromXml: BarChartView
        get() = momentView ?: findViewById<BarChartView>(R.id.nze).also {
            momentView = it
        }
        set(value) {
            momentView = value
        }

    var playCenterFromXml: PlayPauseImageView
        get() = playCenter ?: findViewById<PlayPauseImageView>(R.id.q1j).also {
            playCenter = it
        }
        set(value) {
            playCenter = value
        }

    var playLoadingViewFromXml: LoadingView
        get() = playLoadingView ?: findViewById<LoadingView>(R.id.q25).also {
            playLoadingView = it
        }
        set(value) {
            playLoadingView = value
        }

    var playSideFromXml: ControlButton
        get() = playSide ?: findViewById<ControlButton>(R.id.q2b).also {
            playSide = it
        }
        set(value) {
            playSide = value
        }

    var playSpinnerTextFromXml: TuxTextView
        get() = playSpinnerText ?: findViewById<TuxTextView>(R.id.q2f).also {
            playSpinnerText = it
        }
        set(value) {
            playSpinnerText = value
        }

    var playVideoErrorFromXml: ImageView
        get() = playVideoError ?: findViewById<ImageView>(R.id.q2t).also {
            playVideoError = it
        }
        set(value) {
            playVideoError = value
        }

    var playVideoRetryFromXml: ImageView
        get() = playVideoRetry ?: findViewById<ImageView>(R.id.q2v).also {
            playVideoRetry = it
        }
        set(value) {
            playVideoRetry = value
        }

    var sliderCustomIconFromXml: ControlButton
        get() = sliderCustomIcon ?: findViewById<ControlButton>(R.id.uxc).also {
            sliderCustomIcon = it
        }
        set(value) {
            sliderCustomIcon = value
        }

    var sliderFromXml: PlayerSlider
        get() = slider ?: findViewById<PlayerSlider>(R.id.ux8).also {
            slider = it
        }
        set(value) {
            slider = value
        }

    /**
     * The only nullable lookup: if the layout lacks this view the cache stays null and every read
     * searches again.
     */
    var timeTipsFromXml: CurrentDurationView?
        get() = timeTips ?: findViewById<CurrentDurationView>(R.id.x7g).also {
            timeTips = it
        }
        set(value) {
            timeTips = value
        }

    var videoErrorFromXml: LoadingView
        get() = videoError ?: findViewById<LoadingView>(R.id.video_error).also {
            videoError = it
        }
        set(value) {
            videoError = value
        }

    var videoRetryFromXml: LoadingView
        get() = videoRetry ?: findViewById<LoadingView>(R.id.video_retry).also {
            videoRetry = it
        }
        set(value) {
            videoRetry = value
        }

    var videoRetryMaskFromXml: View
        get() = videoRetryMask ?: findViewById<View>(R.id.video_retry_mask).also {
            videoRetryMask = it
        }
        set(value) {
            videoRetryMask = value
        }

    fun setCurrentProgress(currentTime: String) {
        // Nothing is shown while curTimeView is null, as after init when no time-tips view was
        // found.
        curTimeView?.text = currentTime
    }

    fun setTotalDuration(duration: String) {
        totalDurationView?.text = duration
    }

    /**
     * Negative speeds show as 0, so -5 gives "0 KB/s" while 120 gives "120 KB/s".
     */
    fun setNetSpeed(speed: Int) {
        playSpinnerTextFromXml.text = buildString {
            append(if (speed < 0) 0 else speed)
            append(" KB/s")
        }
    }
}
