/*
 * A FrameLayout inflates a player control bar and connects its rewind, forward, retry and middle
 * buttons to callbacks that are fetched from onPlayerActionBarListener at click time. It also
 * switches which of the play button, duration view and net-speed group is shown. It starts from
 * all groups hidden. showMask and hideMask run animations through AnimationHelper3.
 * scheduleDelayed posts a runnable on the handler kept by that helper, so pending work is shared
 * across instances. updateControlsState() passes alpha and visibility changes on to the listener.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ControlAdapter
import callbacks.ControlListener
import callbacks.ControlRunnable
import callbacks.TouchListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * DEFAULT_ZERO is passed as defStyleAttr, so no default style attribute is applied.
 */
class PlayerControlView3(context: Context, attrs: AttributeSet): FrameLayout(context, attrs, DEFAULT_ZERO) {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Every click lambda reads this with a safe call, so clicks before it is assigned do nothing
     * and it can be set after construction.
     */
    var onPlayerActionBarListener: PlayerControls? = null

    /**
     * The setter refreshes the button. Assigning null keeps the previous drawable, because
     * updateMiddleAction skips the icon when middleAction is null.
     */
    var middleAction: PlayerMiddleAction? = null
        set(value) {
            field = value
            updateMiddleAction()
        }

    private val middleButton: ControlButton
    private val playButton: ControlButton
    private val durationView: CurrentDurationView
    private val controlLayout: ConstraintLayout
    private val anchor: View
    private val hideGroup: LoadingView9
    private val errorView: LoadingView9
    private val retryMask: View
    private val retryView: LoadingView9
    private val netSpeedText: TuxTextView

    var inFeedScene: Boolean = false

    var needShowMask: Boolean = false

    private var loading = false

    private var customSliding: Boolean = false

    /**
     * Both stay null until the first updateControlsState() call, which forces that first call to
     * report.
     */
    private var lastVisibility: Int? = null
    private var lastAlpha: Float? = null

    init {
        // Inflation must come before every findViewById below, since the children only exist once
        // the layout is attached to this view.
        ViewUtils.inflate(ViewUtils.layoutInflater(this.context), R.layout.i6j, this, true)
        hideGroup = findViewById(R.id.q25)
        errorView = findViewById(R.id.video_error)
        retryView = findViewById(R.id.video_retry)
        val rewindButton = findViewById<View>(R.id.q2b)
        val seekBar = findViewById<PlayerSeekBar>(R.id.ux8)
        val forwardButton = findViewById<View>(R.id.i9t)
        retryMask = findViewById(R.id.video_retry_mask)
        controlLayout = findViewById(R.id.efv)
        middleButton = findViewById(R.id.uxc)
        durationView = findViewById(R.id.x7g)
        playButton = findViewById(R.id.q1j)
        netSpeedText = findViewById(R.id.q2f)
        anchor = findViewById(R.id.t8)
        // hideGroup covers q2e and q2f, which includes netSpeedText, so the speed label only
        // appears when state 2 is shown.
        hideGroup.setReferencedIds(intArrayOf(R.id.q2e, R.id.q2f))
        ViewUtils.setGroupVisibility(hideGroup, GONE)
        errorView.setReferencedIds(
            intArrayOf(
                R.id.video_error_mask,
                R.id.q2t,
                R.id.q2u
            )
        )
        ViewUtils.setGroupVisibility(errorView, GONE)
        retryView.setReferencedIds(
            intArrayOf(
                R.id.video_retry_mask,
                R.id.q2v,
                R.id.q2w
            )
        )
        ViewUtils.setGroupVisibility(retryView, GONE)
        ViewUtils.setClickListener({
            onPlayerActionBarListener?.rewindListener()?.invoke()
        }, rewindButton)
        ViewUtils.setSeekListener(seekBar, SeekBarListener8(this, 0))
        ViewUtils.setClickListener({
            onPlayerActionBarListener?.forwardListener()?.invoke()
        }, forwardButton)
        // This runs here so middleButton gets its click listener even if middleAction is never
        // assigned.
        updateMiddleAction()
        ViewUtils.setClickListener({
            onPlayerActionBarListener?.retryPlayListener()?.invoke()
        }, retryMask)
        // A progress of 2500 is a quarter of this 10000 range.
        seekBar.setMax(10000)
        seekBar.setOnTouchListener(TouchListener(this, 3))
        controlLayout.setOnTouchListener(TouchListener(this, 4))
    }

    /** Replaces any pending runnable and posts a new one after [delayMillis]. */
    fun scheduleDelayed(delayMillis: Long) {
        val runnable = ControlRunnable(
            controlLayout,
            ControlListener(this, 37),
            ControlAdapter(this, 7),
            9
        )
        // The helper's handler and pendingRunnable are shared. removeCallbacksAndMessages(null)
        // drops every callback queued on that handler before the new post, not only ones from this
        // view.
        AnimationHelper3.pendingRunnable = runnable
        val handler = AnimationHelper3.handler
        handler.value.removeCallbacksAndMessages(null)
        ViewUtils.postDelayed(delayMillis, handler.value, runnable)
    }

    fun updateControlsState() {
        val currentVisibility = anchor.visibility
        val currentAlpha = controlLayout.alpha
        // The first call always reports. Later calls report only on a change, e.g. alpha 1.0 to
        // 0.5 with the same visibility.
        if (lastVisibility == null || (currentVisibility != lastVisibility || lastAlpha != currentAlpha)) {
            lastVisibility = currentVisibility
            lastAlpha = currentAlpha
            onPlayerActionBarListener?.setSpeedAndDuration(currentAlpha, currentVisibility)
        }
    }

    fun updateMiddleAction() {
        // Each call sets the listener again, replacing the previous one.
        ViewUtils.setClickListener({
            onPlayerActionBarListener?.middleActionListener()?.invoke()
        }, middleButton)
        middleAction?.let {
            middleButton.setStateDrawable(it.icon?.build(context))
        }
    }

    fun showMask() {
        needShowMask = true
        AnimationHelper3.animate(controlLayout, ControlAdapter(this, 8), ControlListener(this, 38))
    }

    fun updateLoadingState() {
        // The play button is hidden while loading, or in PREVIEW mode with a non-idle player
        // outside the feed. Otherwise state 0 shows it and hides the duration view and hideGroup.
        if (loading || (PlayerStates.screenMode == ScreenMode2.PREVIEW && PlayerStates.playerState != PlayerState9.PLAYER_IDLE && !inFeedScene)) {
            ViewUtils.setViewVisibility(playButton, View.GONE)
            return
        }
        updateControlsState(0)
    }

    fun hideMask() {
        AnimationHelper3.animate(controlLayout, ControlAdapter(this, 9), ControlListener(this, 36))
    }

    /** Shows playButton, durationView or hideGroup for state 0, 1 or 2; any other state hides all three. */
    fun updateControlsState(state: Int) {
        // The Triple is destructured in order: play button, duration view, hideGroup.
        val (playBtnVisibility, middleBarVisibility, hideGroupVisibility) = when (state) {
            0 -> Triple(View.VISIBLE, View.GONE, View.GONE)
            1 -> Triple(View.GONE, View.VISIBLE, View.GONE)
            2 -> Triple(View.GONE, View.GONE, View.VISIBLE)
            else -> Triple(View.GONE, View.GONE, View.GONE)
        }
        ViewUtils.setViewVisibility(playButton, playBtnVisibility)
        ViewUtils.setDurationVisibility(durationView, middleBarVisibility)
        ViewUtils.setGroupVisibility(hideGroup, hideGroupVisibility)
    }

    fun setCustomSliding(sliding: Boolean) {
        customSliding = sliding
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setNetSpeed(speed: Int) {
        // Negative speeds are clamped for display, so -1 gives "0 KB/s" and 350 gives "350 KB/s".
        netSpeedText.text = if (speed < 0) {
            "0 KB/s"
        } else {
            "$speed KB/s"
        }
    }
}
