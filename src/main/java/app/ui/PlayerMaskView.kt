/*
 * Player overlay that inflates its controls from a layout and reaches each child through a getter
 * that looks it up once and caches it. Initialisation hides the loading, error and retry views,
 * wires click, seek and touch listeners, and gives both sliders a range of 0 to 10000.
 * updatePlayCenter and applyPlayState decide which of the play button, time tips and loading view
 * shows, and scheduleDelayed posts a task on the handler held by DelayedTaskHolder.
 * dispatchStateChange calls onReady on the listener when the action bar's visibility or the
 * container's alpha changes.
 */
package app.ui

import lambdas.ScheduleAdapter
import lambdas.ScheduleListener
import lambdas.ScheduleRunnable
import lambdas.TouchListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click2.ActionClickListener5
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

open class PlayerMaskView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * These are the last values reported through onReady; null means nothing has been reported
     * yet, so the first dispatch always fires.
     */
    private var lastVisibility: Int? = null
    private var lastAlpha: Float? = null
    var needShowMask = true
    /**
     * Read by updatePlayCenter, where FULL_SCREEN shows the play button even when the player is
     * not idle.
     */
    var displayMode: ScreenMode = ScreenMode.PREVIEW

    var actionBarFromXml: View? = null
        get() {
            // A lookup that finds nothing leaves the field null, so the search repeats on the next
            // read; assigning the property replaces the cached view. The other FromXml getters
            // work the same way.
            var view = field
            if (view == null) {
                view = findViewById(R.id.t8)
                field = view
            }
            return view
        }
    var containerFromXml: ConstraintLayout? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.efv)
                field = view
            }
            return view
        }
    var playCenterFromXml: ControlButton? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.q1j)
                field = view
            }
            return view
        }
    var timeTipsFromXml: CurrentDurationView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.x7g)
                field = view
            }
            return view
        }
    var playSideFromXml: ControlButton? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.q2b)
                field = view
            }
            return view
        }
    var sliderFromXml: TuxSlider? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.ux8)
                field = view
            }
            return view
        }
    var sliderCustomIconFromXml: ControlButton? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.uxc)
                field = view
            }
            return view
        }
    var playLoadingViewFromXml: LoadingView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.q25)
                field = view
            }
            return view
        }
    var videoErrorFromXml: LoadingView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.video_error)
                field = view
            }
            return view
        }
    var videoRetryFromXml: LoadingView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.video_retry)
                field = view
            }
            return view
        }
    var videoRetryMaskFromXml: View? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.video_retry_mask)
                field = view
            }
            return view
        }
    var sliderCarouselFromXml: ProgressBar? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.uxb)
                field = view
            }
            return view
        }
    var playSpinnerTextFromXml: TuxTextView? = null
        get() {
            var view = field
            if (view == null) {
                view = findViewById(R.id.q2f)
                field = view
            }
            return view
        }

    var customSliding = false
    var loading = false
    var player: VideoPlayerController? = null
    var onMaskTap: (() -> Unit)? = null
    var onPlayerActionBarListener: LandingControlCallbacks? = null

    fun dispatchStateChange() {
        // Both views must exist in the inflated layout, or the !! throws.
        val visibility = actionBarFromXml!!.visibility
        val alpha = containerFromXml!!.alpha
        // E.g. visibility VISIBLE with alpha 1.0 on two calls fires once; alpha then dropping to
        // 0.5 fires again.
        if (lastVisibility == null || visibility != lastVisibility || lastAlpha != alpha) {
            lastVisibility = visibility
            lastAlpha = alpha
            onPlayerActionBarListener?.onReady()
        }
    }
    init {
        // Attaches the inflated layout to this view first, since every getter used below searches
        // its children.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.apv, this, true)
        playLoadingViewFromXml!!.referencedIds = intArrayOf(R.id.q2e, R.id.q2f)
        ViewUtils.setViewVisibility(playLoadingViewFromXml, View.GONE)
        videoErrorFromXml!!.referencedIds = intArrayOf(R.id.video_error_mask, R.id.q2t, R.id.q2u)
        ViewUtils.setViewVisibility(videoErrorFromXml, View.GONE)
        videoRetryFromXml!!.referencedIds = intArrayOf(R.id.video_retry_mask, R.id.q2v, R.id.q2w)
        ViewUtils.setViewVisibility(videoRetryFromXml, View.GONE)
        ViewUtils.setOnClickListener(ActionClickListener5(this, 18), playSideFromXml)
        ViewUtils.setVideoSeekListener(sliderFromXml, SliderChangeListener(this, 1))
        ViewUtils.setOnClickListener(ActionClickListener5(this, 19), sliderCustomIconFromXml)
        ViewUtils.setOnClickListener(ActionClickListener5(this, 20), videoRetryMaskFromXml)
        // A max of 10000 means a value of 2500 stands for a quarter of each bar's range.
        sliderFromXml!!.max = 10000
        sliderCarouselFromXml!!.max = 10000

        sliderFromXml!!.setOnTouchListener(TouchListener(this, 8))
        containerFromXml!!.setOnTouchListener(TouchListener(this, 9))
    }

    // Replaces any pending task on the shared handler; nothing is scheduled in preview mode.
    fun scheduleDelayed(delayTime: Long) {
        if (displayMode == ScreenMode.PREVIEW) {
            return
        }
        val targetView = containerFromXml
        val endAdapter = ScheduleAdapter(this, 11)
        val updateListener = ScheduleListener(this, 24)
        val delayTask = ScheduleRunnable(targetView, updateListener, endAdapter, 9)
        DelayedTaskHolder.pendingRunnable = delayTask
        val handlerHolder = DelayedTaskHolder.handler
        // Clears every pending callback on that handler, not only this view's, before posting the
        // new task after delayTime ms.
        handlerHolder.value.removeCallbacksAndMessages(null)
        ViewUtils.postDelayed(delayTime, handlerHolder.value, delayTask)
    }
    fun updatePlayCenter() {
        val player = player
        val displayMode = displayMode
        // Requires not loading and either an idle player or full screen; a null player outside
        // full screen fails the idle test, so the button hides.
        val shouldShowCenter = !loading && (player?.playerState == PlayerState.PLAYER_IDLE || displayMode == ScreenMode.FULL_SCREEN)
        if (shouldShowCenter) {
            // State 0 also hides the time tips and the loading view.
            applyPlayState(0)
        } else {
            // Only the play button is hidden here; the time tips and loading view keep their
            // current visibility.
            ViewUtils.setButtonVisibility(playCenterFromXml, View.GONE)
        }
    }

    // 0 shows the play button, 1 the time tips, 2 the loading view; any other value hides all three.
    fun applyPlayState(state: Int) {
        val visibility = when (state) {
            0 -> ValueTriple(View.VISIBLE, View.GONE, View.GONE)
            1 -> ValueTriple(View.GONE, View.VISIBLE, View.GONE)
            2 -> ValueTriple(View.GONE, View.GONE, View.VISIBLE)
            else -> ValueTriple(View.GONE, View.GONE, View.GONE)
        }
        ViewUtils.setButtonVisibility(playCenterFromXml, visibility.first)
        ViewUtils.setDurationViewVisibility(timeTipsFromXml, visibility.second)
        ViewUtils.setViewVisibility(playLoadingViewFromXml, visibility.third)
    }
    fun setNetSpeed(speedKB: Int) {
        // Negative speeds are shown as 0: -5 gives "0 KB/s" and 512 gives "512 KB/s". The builder
        // comes from StringBuilderPool, and the value release returns becomes the text.
        playSpinnerTextFromXml!!.text = StringBuilderPool.release(StringBuilderPool.acquire().append(speedKB.coerceAtLeast(0)).append(" KB/s"))
    }
}
