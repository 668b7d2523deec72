package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

/**
 * 按住说话 view
 */
class HoldToTalkView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Looks up the view with id lkg on first read and caches it. If the layout has no such view,
     * the field stays null and every later read repeats the lookup. Assigning a value directly
     * skips the lookup entirely.
     */
    var keyboardEntranceFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.lkg)
            }
            return field
        }

    /**
     * All host hooks below are optional, and a null hook is skipped through a safe call. The click
     * on the lkg icon set up in init invokes this one.
     */
    var keyboardEntranceClickCallback: (() -> Unit)? = null
    var onSendCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null
    var onStartSpeechCallback: (() -> Unit)? = null
    var onErrorCallback: (() -> Unit)? = null

    /**
     * Asked on each ACTION_DOWN inside the hit area. Returning true makes the press be consumed
     * without starting a recording, and recordStartTime stays null.
     */
    var checkTakoTypingOrSending: (() -> Boolean)? = null

    /**
     * Called on every ACTION_MOVE of an active press with the press start time in epoch
     * milliseconds. Returning true ends the press as a send, exactly as a release inside the band
     * would, and the event returns false.
     */
    var checkRecordingDuration: ((startTime: Long) -> Boolean)? = null

    /**
     * Invoked from the stop button's click listener. applyStateLayout makes that button visible
     * only in STOP_MESSAGE.
     */
    var stopBtnClick: (() -> Unit)? = null

    /**
     * Fires for every ACTION_DOWN that reaches this view group, before children or onTouchEvent
     * see it.
     */
    var onDispatchTouchDown: (() -> Unit)? = null

    /**
     * Only the builder's defaultColor is read here, copied when the property is assigned.
     * initContainerColor then prefers it over the theme color, so later edits to the same
     * builder's color are not picked up until it is reassigned.
     */
    var containerCustomShape: GradientDrawableBuilder? = null
        set(value) {
            field = value
            customContainerColor = field?.defaultColor
        }
    private var customContainerColor: Int? = null
    /**
     * When true, leaving INITIATE for TALKING or CANCELLING skips the height animation in
     * animateInitiateOut. Returning to INITIATE still animates the height.
     */
    var forbidTalkingHeightAnim = false

    // 按下时间，未开始录音时为 null
    private var recordStartTime: Long? = null
    private var talkInterrupted = false
    /**
     * Limits handleRecordError to one toast and one onErrorCallback per press. It is reset on each
     * ACTION_DOWN and whenever the tip panel is hidden.
     */
    private var errorShown = false

    // 手指是否已移出可发送区域
    private var outOfRange = false
    /**
     * When set, the tip popup is anchored to this sheet's dialog window decor view instead of a
     * null anchor.
     */
    var sheetDialog: TuxSheet? = null
    /**
     * Holds a theme attribute id, not a color value: voiceInputColor resolves it through
     * ViewUtils.getThemeColor.
     */
    private var customVoiceInputColor: Int? = null

    // True if a long press input view
    var fromInputLongPress = false
    /**
     * One-shot hook. On ACTION_UP or ACTION_CANCEL it is invoked only when fromInputLongPress is
     * true, and it is cleared in both cases, so it has to be set again for each press.
     */
    var onReleaseCallback: (() -> Unit)? = null

    // 按下时手指是否在 view 顶部之上
    private var downAboveTop = false

    /**
     * These lazy lookups resolve against the layout inflated in init, so they must not be read
     * before inflation.
     */
    private val holdToTalk: TuxTextView by lazy { findViewById<TuxTextView>(R.id.hold_to_talk) }
    private val hotspot: View by lazy { findViewById<View>(R.id.hotspot) }
    private val stopBtn: TuxIconView by lazy { findViewById<TuxIconView>(R.id.stop_btn) }

    /** 初始状态下的 view */
    val initiateView: View by lazy { findViewById<View>(R.id.initiate_view) }

    val httContainer: View by lazy { findViewById<View>(R.id.htt_container) }

    /** 说话中状态下的 view */
    val talkingView: View by lazy { findViewById<View>(R.id.talking_view) }

    private val divider: View by lazy { findViewById<View>(R.id.divider) }
    private val talkingStartView: AnimationImageView by lazy { findViewById<AnimationImageView>(R.id.talking_start_view) }
    private val talkingLowVolumeView: AnimationImageView by lazy { findViewById<AnimationImageView>(R.id.talking_low_volume_view) }
    private val talkingHighVolumeView: AnimationImageView by lazy { findViewById<AnimationImageView>(R.id.talking_high_volume_view) }

    /**
     * Both collapsing and expanding animate the container toward this single height. For example,
     * 44dp at density 3 gives 132px.
     */
    private var containerTargetHeight = MathUtils.roundToInt(TUIConfigManager.dpToPxFloat(44))

    /**
     * Declared after containerTargetHeight because it reads it. With the optimization off, the
     * radius is half the height, which makes a pill shape: 132 / 2 = 66px at density 3. With it
     * on, the radius is a fixed 16dp.
     */
    private val containerCornerRadius = if (TakoInputOptimizeConfig.isOptimizeEnabled()) TUIConfigManager.dpToPxFloat(
        16
    ) else containerTargetHeight / 2f

    /**
     * Each frame writes the animated Int into httContainer's layout height, which triggers a
     * relayout. Start and end values are supplied with setIntValues right before every start.
     */
    private val containerHeightAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            addUpdateListener { animation ->
                httContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = animation.animatedValue as Int
                }
            }
            duration = 250
        }
    }

    /**
     * Only produces fractions from 0 to 1. The state setter attaches one listener per transition
     * that blends two colors and rebuilds the background each frame. Old listeners are removed
     * first, so only one blend drives the background at a time.
     */
    private val containerColorAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
        }
    }

    /**
     * Starts with a 25dp top-left radius. Every state transition except the one to STOP_MESSAGE
     * overwrites that radius with containerCornerRadius. defaultColor is mutated by the color
     * blend, and a new drawable is built from it on every frame.
     */
    private val defaultBackground = GradientDrawableBuilder().apply {
        defaultColor = defaultContainerColor
        topLeftRadius = TUIConfigManager.dpToPxFloat(25)
    }

    /**
     * Fades httContainer's alpha, not talkingView's. The duration is set per use: 100ms for the
     * fade-in on START and 50ms for the fade-out on STOP.
     */
    private val talkingViewAlphaAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            addUpdateListener {
                httContainer.alpha = it.animatedValue as Float
            }
            interpolator = AccelerateInterpolator()
        }
    }

    private val argbEvaluator = ArgbEvaluator()

    /**
     * Always starts from initiateView's current alpha, so an interrupted fade continues from where
     * it stopped instead of jumping.
     */
    private val initiateViewAlphaAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat().apply {
            addUpdateListener {
                initiateView.alpha = it.animatedValue as Float
            }
            duration = 250
        }
    }

    /**
     * The tip popup is created lazily, on the first show or tip update.
     */
    private val contentView: TipView by lazy { TipView(context) }

    /**
     * Skips repeated values. applyStateLayout receives the new page first, while `field` still
     * holds the previous state through the whole when, so each branch compares against the old
     * state; field is only assigned at the end. Example: INITIATE to TALKING fades the initiate
     * view out and blends the background from initContainerColor to voiceInputColor over 250ms.
     */
    var state: UIPage = UIPage.INITIATE
        set(value) {
            if (field == value) {
                return
            }
            applyStateLayout(value)
            when (value) {
                UIPage.INITIATE -> {
                    // Coming back from STOP_MESSAGE only swaps visibilities, with no animation.
                    // Any other previous state cancels the container animators, then animates
                    // color, height and initiate alpha back.
                    if (field != UIPage.STOP_MESSAGE) {
                        cancelContainerAnimations()
                        defaultBackground.topLeftRadius = containerCornerRadius
                        // Here the previous state can only be TALKING or CANCELLING. TALKING
                        // starts the blend from the voice color; CANCELLING starts it from the z2
                        // theme color, matching where each of those blends ended.
                        if (field == UIPage.TALKING) {
                            val startColor = voiceInputColor
                            val endColor = initContainerColor
                            containerColorAnimator.addUpdateListener {
                                defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                                httContainer.background = defaultBackground.build(context)
                            }
                        } else {
                            val startColor = ViewUtils.getThemeColor(R.attr.z2)
                            val endColor = initContainerColor
                            containerColorAnimator.addUpdateListener {
                                defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                                httContainer.background = defaultBackground.build(context)
                            }
                        }
                        containerColorAnimator.start()
                        containerHeightAnimator.setIntValues(httContainer.height, containerTargetHeight)
                        containerHeightAnimator.start()
                        initiateViewAlphaAnimator.setFloatValues(initiateView.alpha, 1f)
                        initiateViewAlphaAnimator.start()
                    }
                }
                UIPage.TALKING -> {
                    // Cancelling and removing listeners stops a half-finished blend from
                    // continuing to overwrite the background. Only a transition from INITIATE
                    // fades the initiate view and animates the height; any other previous state
                    // starts the blend from the z2 color.
                    containerColorAnimator.cancel()
                    containerColorAnimator.removeAllUpdateListeners()
                    defaultBackground.topLeftRadius = containerCornerRadius
                    if (field == UIPage.INITIATE) {
                        animateInitiateOut()
                        val startColor = initContainerColor
                        val endColor = voiceInputColor
                        containerColorAnimator.addUpdateListener {
                            defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                            httContainer.background = defaultBackground.build(context)
                        }
                    } else {
                        val startColor = ViewUtils.getThemeColor(R.attr.z2)
                        val endColor = voiceInputColor
                        containerColorAnimator.addUpdateListener {
                            defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                            httContainer.background = defaultBackground.build(context)
                        }
                    }
                    containerColorAnimator.start()
                }
                UIPage.CANCELLING -> {
                    // Switches the tip to the cancel hint, then blends the container toward the z2
                    // theme color. The blend starts from initContainerColor when coming from
                    // INITIATE, and from the voice color otherwise.
                    contentView.setTipState(TipState.CANCEL_TIP)
                    containerColorAnimator.cancel()
                    containerColorAnimator.removeAllUpdateListeners()

                    defaultBackground.topLeftRadius = containerCornerRadius
                    if (field == UIPage.INITIATE) {
                        animateInitiateOut()
                        val startColor = initContainerColor
                        val endColor = ViewUtils.getThemeColor(R.attr.z2)
                        containerColorAnimator.addUpdateListener {
                            defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                            httContainer.background = defaultBackground.build(context)
                        }
                    } else {
                        val startColor = voiceInputColor
                        val endColor = ViewUtils.getThemeColor(R.attr.z2)
                        containerColorAnimator.addUpdateListener {
                            defaultBackground.defaultColor = argbEvaluator.evaluate(it.animatedFraction, startColor, endColor) as Int
                            httContainer.background = defaultBackground.build(context)
                        }
                    }
                    containerColorAnimator.start()
                }
                // Needs no animation; applyStateLayout has already shown the stop button and
                // hidden the keyboard icon.
                UIPage.STOP_MESSAGE -> {
                }
            }
            field = value
        }

    /**
     * Unlike state, field is assigned before the when, so the start-animation end callback reads
     * the new value. Every branch first clears all three talking animations and then shows at most
     * one.
     */
    var talkState: TalkState = TalkState.STOP
        set(value) {
            if (field == value) {
                return
            }
            field = value
            when (value) {
                TalkState.START -> {
                    cancelTalkingAnimations()
                    // Fades the container in over 100ms and plays the start animation once. When
                    // it ends, the state moves to LOW_VOLUME only if it is still START, so a STOP
                    // or volume change that arrived meanwhile is not overridden. The listener
                    // removes itself, so it runs at most once.
                    val alphaAnimator = talkingViewAlphaAnimator
                    if (alphaAnimator.isRunning) {
                        alphaAnimator.cancel()
                    }
                    alphaAnimator.setFloatValues(0f, 1f)
                    alphaAnimator.duration = 100L
                    alphaAnimator.start()
                    VisibilityUtils.setAnimationViewVisibility(talkingStartView, View.VISIBLE)
                    talkingStartView.playAnimation()
                    val startView = talkingStartView
                    val onStartFinished: () -> Unit = {
                        if (talkState == TalkState.START) {
                            talkState = TalkState.LOW_VOLUME
                        }
                    }
                    startView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            startView.removeAnimatorListener(this)
                            onStartFinished()
                        }
                    })
                    // Fires on every entry into START, after the visuals have begun.
                    onStartSpeechCallback?.invoke()
                }
                TalkState.LOW_VOLUME -> {
                    cancelTalkingAnimations()
                    VisibilityUtils.setAnimationViewVisibility(talkingLowVolumeView, View.VISIBLE)
                    talkingLowVolumeView.playAnimation()
                }
                TalkState.HIGH_VOLUME -> {
                    cancelTalkingAnimations()
                    VisibilityUtils.setAnimationViewVisibility(talkingHighVolumeView, View.VISIBLE)
                    talkingHighVolumeView.playAnimation()
                }
                TalkState.STOP -> {
                    cancelTalkingAnimations()
                    // Fades the container out over 50ms. The added listener snaps alpha back to 1
                    // on the final frame, so the container is fully opaque the next time it is
                    // shown.
                    val alphaAnimator = talkingViewAlphaAnimator
                    if (alphaAnimator.isRunning) {
                        alphaAnimator.cancel()
                    }
                    alphaAnimator.setFloatValues(1f, 0f)
                    alphaAnimator.addUpdateListener {
                        if (it.animatedFraction >= 1f) {
                            httContainer.alpha = 1f
                        }
                    }
                    alphaAnimator.duration = 50L
                    alphaAnimator.start()
                }
            }
        }

    /**
     * Read from the theme on every access, so it follows theme changes.
     */
    val defaultContainerColor: Int get() = ViewUtils.getThemeColor(R.attr.c2)

    private val initContainerColor: Int get() = customContainerColor ?: defaultContainerColor

    /**
     * A custom value is treated as a theme attribute id. Without one, the attribute is chosen by
     * LottieFlags.isActive().
     */
    private val voiceInputColor: Int get() = customVoiceInputColor?.let { ViewUtils.getThemeColor(it) }
        ?: ViewUtils.getThemeColor(if (LottieFlags.isActive()) R.attr.zn else R.attr.cw)

    /**
     * The initial layout must be applied here because the state setter returns early for the
     * unchanged INITIATE value. The start animation plays once so its end listener can fire; the
     * two volume animations loop indefinitely.
     */
    init {
        VisibilityUtils.inflate(R.layout.fpf, VisibilityUtils.getLayoutInflater(context), this)
        findViewById<TuxIconView>(R.id.lkg)?.let {
            VisibilityUtils.setClickListener(it, View.OnClickListener {
                keyboardEntranceClickCallback?.invoke()
            })
        }
        httContainer.background = defaultBackground.build(context)
        applyStateLayout(state)
        talkingStartView.setAnimation("im_htt_start_talk.json")
        talkingLowVolumeView.setAnimation("im_htt_talking_low_volume.json")
        talkingLowVolumeView.repeatCount = ValueAnimator.INFINITE
        talkingHighVolumeView.setAnimation("im_htt_talking_high_volume.json")
        talkingHighVolumeView.repeatCount = ValueAnimator.INFINITE

        VisibilityUtils.setClickListener(stopBtn, View.OnClickListener {
            stopBtnClick?.invoke()
        })
        // The optimized layout sets up the divider and adds a 16dp start padding to the
        // hold-to-talk label.
        if (TakoInputOptimizeConfig.isOptimizeEnabled()) {
            DividerUtils.setupDivider(divider)
            holdToTalk.setPaddingMarginRelative(
                start = MathUtils.roundToInt(TUIConfigManager.dpToPxFloat(16))
            )
        }
    }

    /**
     * Showing anchors the tip at this view's on-screen position. Hiding also resets errorShown, so
     * the next press can show the error toast again.
     */
    fun toggleInputPanel(shouldShow: Boolean) {
        if (shouldShow) {
            val location = intArrayOf(0, 0)
            this.getLocationOnScreen(location)
            // Even with a sheet set, the safe-call chain can still pass null when its dialog or
            // window is absent.
            if (sheetDialog != null) {
                contentView.showAt(sheetDialog?.dialog?.window?.decorView, location)
            } else {
                contentView.showAt(null, location)
            }
        } else {
            errorShown = false
            contentView.hideDelayed()
        }
    }

    /**
     * Only the color animator loses its listeners, because its blend is rebuilt per transition.
     * The height and alpha animators keep the listeners fixed at their creation.
     */
    private fun cancelContainerAnimations() {
        containerColorAnimator.cancel()
        containerColorAnimator.removeAllUpdateListeners()
        initiateViewAlphaAnimator.cancel()
        containerHeightAnimator.cancel()
    }

    /**
     * After any call, all three animation views are GONE and the container fade is stopped;
     * callers then show the one animation they need.
     */
    private fun cancelTalkingAnimations() {
        if (talkingStartView.isAnimating) {
            talkingStartView.cancelAnimation()
            VisibilityUtils.setAnimationViewVisibility(talkingStartView, View.GONE)
        }
        if (talkingLowVolumeView.isAnimating) {
            talkingLowVolumeView.cancelAnimation()
        }
        if (talkingHighVolumeView.isAnimating) {
            talkingHighVolumeView.cancelAnimation()
        }
        VisibilityUtils.setAnimationViewVisibility(talkingStartView, View.GONE)
        VisibilityUtils.setAnimationViewVisibility(talkingLowVolumeView, View.GONE)
        VisibilityUtils.setAnimationViewVisibility(talkingHighVolumeView, View.GONE)
        talkingViewAlphaAnimator.cancel()
    }

    /**
     * The toast and onErrorCallback run at most once until errorShown is reset. The tip panel is
     * hidden only while in CANCELLING; when called from ACTION_DOWN the state is still INITIATE,
     * so it stays.
     */
    private fun handleRecordError() {
        if (!errorShown) {
            errorShown = true
            val toast = ToastBuilder(this)
            toast.setText(R.string.tlx)
            toast.show()
            onErrorCallback?.invoke()
        }
        if (state == UIPage.CANCELLING) {
            toggleInputPanel(false)
        }
    }

    /**
     * The height always animates toward containerTargetHeight, so it visibly changes only when the
     * container's current height differs from it.
     */
    private fun animateInitiateOut() {
        initiateViewAlphaAnimator.cancel()
        initiateViewAlphaAnimator.setFloatValues(initiateView.alpha, 0f)
        initiateViewAlphaAnimator.start()
        containerHeightAnimator.cancel()
        if (!forbidTalkingHeightAnim) {
            containerHeightAnimator.setIntValues(httContainer.height, containerTargetHeight)
            containerHeightAnimator.start()
        }
    }

    /**
     * Switches visibilities only. TALKING and CANCELLING share the else branch, which leaves the
     * stop button and keyboard icon as they were. In long-press mode, both INITIATE and
     * STOP_MESSAGE hide this whole view.
     */
    private fun applyStateLayout(page: UIPage) {
        when (page) {
            UIPage.INITIATE -> {
                if (fromInputLongPress) {
                    VisibilityUtils.setViewVisibility(this, View.GONE)
                }
                VisibilityUtils.applyVisibility(View.VISIBLE, initiateView)
                VisibilityUtils.applyVisibility(View.GONE, talkingView)
                VisibilityUtils.setIconVisibility(stopBtn, View.GONE)
                VisibilityUtils.setIconVisibility(keyboardEntranceFromXml, View.VISIBLE)
                cancelTalkingAnimations()
            }
            UIPage.STOP_MESSAGE -> {
                if (fromInputLongPress) {
                    VisibilityUtils.setViewVisibility(this, View.GONE)
                }
                VisibilityUtils.applyVisibility(View.VISIBLE, initiateView)
                VisibilityUtils.applyVisibility(View.GONE, talkingView)
                VisibilityUtils.setIconVisibility(stopBtn, View.VISIBLE)
                VisibilityUtils.setIconVisibility(keyboardEntranceFromXml, View.GONE)
                cancelTalkingAnimations()
            }
            else -> {
                VisibilityUtils.applyVisibility(View.GONE, initiateView)
                VisibilityUtils.applyVisibility(View.VISIBLE, talkingView)
            }
        }
    }

    fun updateTipState(tipState: TipState) {
        contentView.setTipState(tipState)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
            onDispatchTouchDown?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * A non-null recordStartTime marks an active recording press, and each path that ends the
     * press clears it. The view's left and top are subtracted from the event position.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (visibility == View.GONE) {
            recordStartTime = null
            return false
        }
        val relativeX = (event?.x ?: 0f) - left
        // downAboveTop is computed later in the ACTION_DOWN branch, so this value of relativeY
        // reflects the previous gesture during the down event itself. Example: with top 300 and a
        // down at y 250, later events of the gesture use y unshifted.
        val relativeY = if (downAboveTop) {
            (event?.y ?: 0f)
        } else {
            ((event?.y ?: 0f) - top)
        }
        @Suppress("UNUSED_VARIABLE")
        val touchLog = "rawy: ${event?.rawY} y: ${event?.y}, top: $top, relativeX:$relativeX, relativeY: $relativeY"
        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downAboveTop = event.y < top
                    // The down check is horizontal only. Long-press mode measures against
                    // talkingView's width, otherwise against the hotspot's width.
                    val touchArea = if (fromInputLongPress) talkingView else hotspot
                    if (relativeX > 0f && relativeX < touchArea.width) {
                        // A busy host, or any state other than INITIATE such as STOP_MESSAGE,
                        // consumes the press without recording, and later moves and ups then
                        // return early.
                        if (checkTakoTypingOrSending?.invoke() == true || state != UIPage.INITIATE) {
                            recordStartTime = null
                            return true
                        }
                        // Without microphone permission, the down only triggers the request; the
                        // user has to press again once permission is granted.
                        if (!RecordPermissionHelper.hasPermission(context.findActivity())) {
                            RecordPermissionHelper.requestPermission(context.findActivity())
                            recordStartTime = null
                            return true
                        }
                        errorShown = false
                        // An exception from the availability check counts as unavailable. The
                        // press still continues into TALKING after the error toast.
                        val available = try {
                            SpeechAvailability.isAvailable()
                        } catch (e: Exception) {
                            false
                        }
                        if (!available) {
                            handleRecordError()
                        }
                        // The start time is set before the state change. TALKING fades the
                        // initiate view out, START plays the start animation and fires
                        // onStartSpeechCallback, and then the tip panel appears with the default
                        // tip.
                        recordStartTime = System.currentTimeMillis()
                        talkInterrupted = false
                        state = UIPage.TALKING
                        talkState = TalkState.START
                        toggleInputPanel(true)
                        contentView.setTipState(TipState.DEFAULT_TIP)
                        return true
                    }
                    // A down outside the hit area falls through to super.onTouchEvent.
                    recordStartTime = null
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moves without an active press are consumed and ignored.
                    val startTime = recordStartTime ?: return true
                    if (state == UIPage.INITIATE) {
                        recordStartTime = null
                        return true
                    }
                    if (checkRecordingDuration?.invoke(startTime) == true) {
                        recordStartTime = null
                        state = UIPage.INITIATE
                        talkState = TalkState.STOP
                        onSendCallback?.invoke()
                        talkInterrupted = false
                        return false
                    }
                    // The band is x from 0 to width, widened vertically by TOUCH_MARGIN.
                    // Re-entering after leaving it restores TALKING and shows DEFAULT_TIP if the
                    // tip text is empty, or DEFAULT otherwise.
                    if (!(relativeX < 0f) && !(relativeX > width)) {
                        // The vertical band extends TOUCH_MARGIN above and below the view. At a
                        // density of 3, TOUCH_MARGIN is 36px, so with a height of 132px a move
                        // counts as inside for relativeY from -36 to 168.
                        if (!(relativeY < -TOUCH_MARGIN) && !(relativeY > height + TOUCH_MARGIN)) {
                            if (relativeX >= 0f && relativeX <= width && relativeY >= -TOUCH_MARGIN && relativeY <= height + TOUCH_MARGIN) {
                                if (!outOfRange) {
                                    return true
                                }
                                state = UIPage.TALKING
                                val txt = contentView.contentFromXml.text ?: ""
                                if (txt.isEmpty()) {
                                    contentView.setTipState(TipState.DEFAULT_TIP)
                                } else {
                                    contentView.setTipState(TipState.DEFAULT)
                                }
                                outOfRange = false
                            }
                            return super.onTouchEvent(event)
                        }
                    }
                    // Only the first exit from the band switches to CANCELLING; further moves
                    // outside are consumed without changes.
                    if (outOfRange) {
                        return true
                    }
                    outOfRange = true
                    state = UIPage.CANCELLING
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (recordStartTime == null) {
                        return true
                    }
                    if (state == UIPage.INITIATE) {
                        recordStartTime = null
                        return true
                    }
                    // The state is reset and talking stopped before any callback runs, so hosts
                    // see INITIATE when handling send or cancel.
                    recordStartTime = null
                    state = UIPage.INITIATE
                    talkState = TalkState.STOP
                    if (fromInputLongPress) {
                        onReleaseCallback?.invoke()
                    }
                    onReleaseCallback = null
                    // A release inside the same band used by ACTION_MOVE sends, even if the finger
                    // had left and returned.
                    if (relativeX >= 0f && relativeX <= width) {
                        if (relativeY >= -TOUCH_MARGIN && relativeY <= height + TOUCH_MARGIN) {
                            onSendCallback?.invoke()
                            return true
                        }
                    }
                    if (!(relativeX < 0f) && !(relativeX > width)) {
                        if (!(relativeY < -TOUCH_MARGIN) && !(relativeY > height + TOUCH_MARGIN)) {
                            talkInterrupted = false
                            return super.onTouchEvent(event)
                        }
                    }
                    // A release outside the band cancels the recording.
                    onCancelCallback?.invoke()
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    recordStartTime = null
                    state = UIPage.INITIATE
                    // Only START is forced to STOP here; a LOW_VOLUME or HIGH_VOLUME talk state is
                    // left unchanged.
                    if (talkState == TalkState.START) {
                        talkState = TalkState.STOP
                    }
                    toggleInputPanel(false)
                    if (fromInputLongPress) {
                        onReleaseCallback?.invoke()
                    }
                    onReleaseCallback = null
                    onCancelCallback?.invoke()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * true shows the stop button layout, and false returns to INITIATE with its animations.
     */
    fun setStop(stop: Boolean) {
        if (stop) {
            state = UIPage.STOP_MESSAGE
        } else {
            state = UIPage.INITIATE
        }
    }

    fun setTalkInterrupted(interrupted: Boolean) {
        talkInterrupted = interrupted
    }

    /**
     * Expects a theme attribute id, or null to fall back to the default attribute.
     */
    fun setVoiceInputColor(color: Int?) {
        customVoiceInputColor = color
    }

    /**
     * Stops every animator so none keeps writing layout, alpha or background into a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTalkingAnimations()
        cancelContainerAnimations()
    }

    /**
     * TOUCH_MARGIN is converted from 12dp once, when the class loads.
     */
    companion object {
        // 两侧手势可以超出 view 的范围
        private val TOUCH_MARGIN = TUIConfigManager.dpToPxFloat(12)
    }
}
