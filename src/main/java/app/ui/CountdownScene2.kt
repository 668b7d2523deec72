/*
 * Builds and runs the countdown settings panel of a recording screen. It inflates one of two
 * layouts, then wires two countdown-length buttons, a volume-taps progress view and a range button
 * to CountdownViewModel. The chosen length, 3 or 10, lives in countDownMode, is saved under
 * "count_down_mode" and is passed to modeListener. Subscriptions on isVideoCountingDown resize the
 * timer area and show a CountdownDialog while counting, and tear the dialog and countdownTimer
 * down when counting stops. Views are looked up only in onCreateView, so the other methods' `!!`
 * accesses assume it has already run.
 */
package app.ui

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The constructor state seeds viewModel, and the overrides below return the scene itself as
 * lifecycle owner and subscription receiver, so subscribe and selectSubscribe are bound to this
 * scene.
 */
class CountdownScene2(state: CountdownState) : Scene(), ArchView {
    companion object {
        const val MODE_NONE = 0
    }

    /**
     * Each scene instance owns its own view model, built from the state given to the constructor.
     */
    val viewModel = CountdownViewModel(state)

    var volumeTapsView: VolumeTapsView? = null
    var volumeTapsMask: View? = null
    var modeContainer: ViewGroup? = null
    var volumeTapsContainer: ViewGroup? = null
    var tapsControls: ViewGroup? = null

    var rangeLabel: TextView? = null
    var rangeContainer: TextView? = null
    var leftLabel: TextView? = null
    var secondsText: TextView? = null
    var shortText: TextView? = null
    var longText: TextView? = null
    var extraText: TextView? = null
    var linearRow: LinearLayout? = null
    var timerContainer: View? = null
    var hintText: TextView? = null
    var countdownDialog: CountdownDialog? = null
    /**
     * Starts at 0, the same value as MODE_NONE, until onCreateView loads the stored value; the
     * buttons then set it to 3 or 10.
     */
    var countDownMode = 0
    var handler: SafeHandler? = null
    var countdownTimer: CountdownTimer2? = null
    /**
     * Holds the last isVideoCountingDown value seen by the selectSubscribe block in onCreateView.
     */
    var isCounting = false
    var poller: ProgressPresenter? = null
    var modeListener: CountdownModeListener? = null

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: SubscriptionReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<SubscriberIdentity>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created before any listener is attached, because setCountDownMode posts its selection
        // update through this handler.
        handler = SafeHandler(this)

        viewModel.fG2 { state -> state }

        val mediaSegmentsAnimOpt = ExperimentFlag.lazyValue

        // The same flag later picks the RTL backgrounds and gates the compact branch, so both
        // layouts must carry every id looked up below.
        val root = ViewHooks.inflate(
            inflater,
            if (mediaSegmentsAnimOpt.value) R.layout.ca6 else R.layout.ca5,
            container,
            false
        )

        root.setMinimumWidth(100000)
        volumeTapsView = root.findViewById(R.id.volume_taps_view)
        volumeTapsMask = root.findViewById<View>(R.id.volume_taps_view_mask)
        secondsText = root.findViewById<TextView>(R.id.x1a)
        leftLabel = root.findViewById<TextView>(R.id.wxi)
        rangeLabel = root.findViewById<TextView>(R.id.x0o)
        rangeContainer = root.findViewById<TextView>(R.id.vby)
        modeContainer = root.findViewById<ViewGroup>(R.id.xau)
        hintText = root.findViewById<TextView>(R.id.wwv)
        extraText = root.findViewById<TextView>(R.id.x_extra)
        timerContainer = root.findViewById<View>(R.id.eou)
        volumeTapsContainer = root.findViewById<ViewGroup>(R.id.volume_taps_container)
        tapsControls = root.findViewById<ViewGroup>(R.id.rj2)
        linearRow = root.findViewById<LinearLayout>(R.id.sv3)

        shortText = root.findViewById<TextView>(R.id.s46)
        longText = root.findViewById<TextView>(R.id.s45)

        val featureGate1 = FeatureFlag2.lazyValue
        // The compact branch runs only when FeatureFlag2 is off, the layout flag is on and
        // shootMode is 16. It hides the taps area and extra text, fixes the timer height at 196dp
        // and gives the mode row a 26dp top margin; the cast requires modeContainer's parent to be
        // a LinearLayout.
        if (!featureGate1.value
            && mediaSegmentsAnimOpt.value
            && this.shortVideoContext!!.shootMode == 16
        ) {
            volumeTapsContainer?.let { ViewHooks.setGroupVisibility(View.GONE, it) }
            tapsControls?.let { ViewHooks.setGroupVisibility(View.GONE, it) }
            extraText?.let { ViewHooks.setTextVisibility(it, View.GONE) }

            val height = ScreenUtils10.dip2Px(196f, mActivity).toInt()
            val layoutParams = timerContainer!!.getLayoutParams()
            layoutParams.height = height
            ViewHooks.setViewLayoutParams(timerContainer!!, layoutParams)

            val lp = modeContainer!!.getLayoutParams() as LinearLayout.LayoutParams
            lp.topMargin = ScreenUtils10.dip2Px(26f, mActivity).toInt()
            ViewHooks.setGroupLayoutParams(lp, modeContainer!!)
        }

        val medium = TypefaceHelper()
        medium.setStyle(82)
        shortText!!.getPaint().setTypeface(medium.getTypeface())
        longText!!.getPaint().setTypeface(medium.getTypeface())

        // Only RTL swaps the button backgrounds; in LTR the backgrounds from the inflated layout
        // stay as they are.
        val isRtl = RtlHelper.isRtl(ContextUtils2.getSceneContext(this))
        if (isRtl) {
            if (mediaSegmentsAnimOpt.value) {
                shortText!!.setBackgroundResource(R.drawable.a9e)
                longText!!.setBackgroundResource(R.drawable.a96)
            } else {
                shortText!!.setBackgroundResource(R.drawable.a9d)
                longText!!.setBackgroundResource(R.drawable.a95)
            }
        }

        // The values 3 and 10 must match the comparisons in updateModeSelection, or a tapped
        // button would not show as selected.
        ViewHooks.setTextClickListener(shortText!!, OnClickListener {
            setCountDownMode(3)
        })
        ViewHooks.setTextClickListener(longText!!, OnClickListener {
            setCountDownMode(10)
        })

        val prefs = CountDownPrefs(requireActivity())
        // With nothing stored this falls back to 3, so the short button starts selected; a stored
        // value other than 3 or 10 leaves both buttons unselected.
        countDownMode = prefs.getPreferences().getInt("count_down_mode", 3)
        updateModeSelection(countDownMode)

        // The background is built against a dialog-themed wrapper of the range view's context, so
        // colorAttr resolves through that theme.
        val d: Drawable = BackgroundBuilder().apply {
            colorAttr = R.attr.zd
            cornerRadius = DpConverter.dp2px(10)
        }.build(
            ActivityResolver2.createDialog(
                rangeContainer!!.getContext(),
                rangeContainer!!.getContext().getTheme()
            )
        )
        rangeContainer!!.setBackground(d)
        ViewHooks.setTextClickListener(rangeContainer!!, OnClickListener {
            CountdownVolumeDialog(requireActivity()).show()
        })

        val flashCountdownView = root.findViewById<View>(R.id.ep1)
        // With FeatureGate6 on, the view is hidden and gets no listener; otherwise a tap routes an
        // intent that carries only an action string.
        if (FeatureGate6.isEnabled()) {
            ViewHooks.setViewVisibility(View.GONE, flashCountdownView)
        } else {
            ViewHooks.setViewClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent()
                    intent.setAction("com.ss.android.ugc.aweme.timeout.ACTION_OPEN_SHORT_VIDEO")
                    Router.with(this@CountdownScene2.requireActivity()).open(intent)
                }
            }, flashCountdownView)
        }

        // The timer container gets weight 1 while counting and 2 otherwise, so it takes a smaller
        // share of linearRow during a countdown; both rows are then re-laid out.
        subscribe(viewModel) { state ->
            val layoutParams = timerContainer!!.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.weight = if (state.isVideoCountingDown) 1.0f else 2.0f
            ViewHooks.setViewLayoutParams(timerContainer!!, layoutParams)
            linearRow!!.requestLayout()
            modeContainer!!.requestLayout()
        }

        volumeTapsView!!.setOnProgressChangeListener(object : VolumeTapsView.OnProgressChangeListener {
            override fun onProgressChanged(value: Float) {
                // The view model is updated before the label, and the label shows the raw float,
                // so 2.5 becomes "2.5s".
                viewModel.updateProgress(value)
                secondsText!!.setText(value.toString() + "s")
            }

            override fun onMinProgressTouched() {
            }

            override fun onMaxProgressTouched() {
            }
        })
        // Shows "0s" until the first progress callback replaces it.
        secondsText!!.setText("0s")

        // A new dialog is shown for a true value, except in multi-window mode. A false value
        // dismisses and clears the dialog, so the next countdown creates a fresh one, and it stops
        // the timer while keeping the reference.
        selectSubscribe(viewModel, CountdownState::isVideoCountingDown) { isCounting ->
            this@CountdownScene2.isCounting = isCounting
            viewModel.updateTimerVisibility(isCounting)

            if (isCounting && this@CountdownScene2.shortVideoContext.shootMode == 16) {
                ViewHooks.setTextVisibility(extraText!!, View.GONE)
            }

            if (isCounting && !requireActivity().isInMultiWindowMode) {
                this@CountdownScene2.countdownDialog = CountdownDialog(requireActivity())
                countdownDialog!!.show()
            }
            if (!isCounting) {
                if (countdownDialog != null) {
                    countdownDialog!!.onDismiss()
                    countdownDialog = null
                }
                if (countdownTimer != null) {
                    countdownTimer!!.onStop()
                }
            }
        }

        ViewHooks.addGlobalLayoutListener(
            root.getViewTreeObserver(),
            object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // maxWidth is the root width minus its horizontal padding minus twice the gz
                    // dimension; the container is measured with EXACTLY at that width and
                    // UNSPECIFIED height.
                    val dimension = root.getResources()!!.getDimensionPixelOffset(R.dimen.gz)
                    val maxWidth = root.getWidth() - (root.getPaddingLeft() + root.getPaddingRight()) - dimension * 2
                    timerContainer!!.measure(
                        View.MeasureSpec.makeMeasureSpec(maxWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                    )
                    val width = timerContainer!!.getMeasuredWidth()
                    val remainingWidth = maxWidth - width
                    // The taps area is hidden only when there is an activity, the screen is in
                    // portrait and the measured width exceeds maxWidth; nothing here shows it
                    // again, and the listener stays attached for every later layout pass.
                    if (mActivity != null && !ContextUtils2.isLandscape(mActivity) && remainingWidth < 0) {
                        ViewHooks.setGroupVisibility(View.GONE, volumeTapsContainer!!)
                    }
                }
            }
        )
        return root
    }

    // Narrows a radio-group child to 32dp.
    fun resizeModeButton(view: TextView) {
        // Views whose params are not RadioGroup.LayoutParams are left unchanged.
        val layoutParams = view.getLayoutParams()
        if (layoutParams is RadioGroup.LayoutParams) {
            layoutParams.width = ScreenUtils10.dip2Px(32.0f, mActivity).toInt()
            ViewHooks.setRadioLayoutParams(view, layoutParams)
        }
    }

    // Width left beside the taps view and the left label, as a fraction of 100px, capped at 1.
    fun remainingWidthRatio(offset: Float): Float {
        // For example, a 400px taps view, offset 150 and a 100px label give (250 - 100) / 100 =
        // 1.5, capped to 1. With a 300px taps view the result is 0.5. There is no lower bound, so
        // a wide label gives a negative result.
        val remaining = volumeTapsView!!.getMeasuredWidth() - offset
        return Math.min(1.0f, (remaining - leftLabel!!.getMeasuredWidth()) / 100.0f)
    }

    fun updateModeSelection(selectedMode: Int) {
        // Selection uses exact equality, so any other value clears both buttons.
        shortText!!.setSelected(selectedMode == 3)
        longText!!.setSelected(selectedMode == 10)
    }

    fun setCountDownMode(mode: Int) {
        // Without a scene context it returns before changing anything, so the field, the
        // preference and the listener all stay as they were.
        val context = ContextUtils2.getSceneContext(this) ?: return

        this.countDownMode = mode
        // The field changes at once, but the visible selection changes only when the posted
        // message runs; the preference write through apply is asynchronous.
        handler!!.post { updateModeSelection(mode) }
        val prefs = CountDownPrefs(context)
        prefs.getPreferences().edit().putInt("count_down_mode", mode).apply()
        // The listener is told on every tap, even when the mode has not changed.
        if (this.modeListener != null) {
            this.modeListener!!.onSwitch(mode)
        }
    }

    override fun onResume() {
        super.onResume()

        // The layout request is posted to modeContainer's message queue, so it runs after resume
        // has finished.
        HandlerHook.viewPost(modeContainer!!, Runnable { modeContainer!!.requestLayout() })
    }

    override fun onStop() {
        super.onStop()

        // The poller is stopped here but not restarted in onResume.
        if (this.poller != null) {
            this.poller!!.stop()
        }
    }

    val shortVideoContext: ShortVideoContext
        get() {
            // The context is fetched again from the scene's view-model provider on each access;
            // nothing is cached.
            val viewModel = sceneViewModelProvider(this)
            val context = viewModel.get(ShortVideoContextViewModel::class.java)
            return context.shortVideoContext
        }

    override fun onDestroyView() {
        super.onDestroyView()

        // This does the same stop and dismiss as when counting ends, but leaves both references
        // set.
        if (this.countdownTimer != null) {
            this.countdownTimer!!.onStop()
        }
        if (this.countdownDialog != null) {
            this.countdownDialog!!.onDismiss()
        }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ArchState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R {
        // The block runs synchronously on the value model.bG2() returns, and its result is passed
        // straight back.
        return block(model.bG2())
    }
}
