/*
 * Modal loading dialog that shows a circular progress value with a percent label, an optional
 * message and an optional close icon. The setters store their values in fields and update views
 * only when they exist. onCreate looks the views up and replays the stored state, so callers may
 * configure the dialog before or after it is created. Progress reaching exactly 100 dismisses the
 * dialog when dismissOnComplete is set. When ToastBuilder6.level is 4 or more, show plays a
 * fade-and-scale-in motion, and cancel and dismiss post the reverse motion and close 300 later on
 * the main looper. The cancelling flag makes the dismiss that Dialog.cancel triggers close at once
 * instead of animating a second time.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

import java.text.NumberFormat

import p4.ViewTouchHelper

/**
 * Loading dialog showing a progress percentage, an optional message and an optional close icon.
 */
class LoadingProgressHUD(context:Context) :
    GlobalHookDialog(
        TuxDialogHelper.wrapContext(TuxDialogHelper.resolveThemeId(context, transparent = true), context)
    ) {
    /**
     * Kept so onCreate can replay it and updateAccessibility can use it as the content
     * description.
     */
    private var message: String? = null
    /**
     * Stored so onCreate reapplies the dim amount chosen before creation.
     */
    private var dimmed = false

    /**
     * Percent on a 0 to 100 scale, since the label appends % to its integer part and 100 counts as
     * complete.
     */
    private var progress = 0F

    /**
     * Set by the animated cancel and cleared by show. While it is true, dismiss closes immediately
     * instead of posting another hide motion.
     */
    private var cancelling:Boolean = false
    /**
     * Inflated with no parent when the dialog is constructed, and later set as the content view in
     * onCreate.
     */
    private val contentRoot = ViewUtils.inflate(
        R.layout.dw,
        ViewUtils.layoutInflater(this.context),
        null)

    private var actionCallback: ActionCallback49? = null

    /** view to hold accessibility delegates */
    private var backgroundView: View? = null
    private var closeIcon: TuxIconView? = null
    private var progressView: CircularProgressView3? = null
    private var progressText: TuxTextView? = null
    private var messageText: TuxTextView? = null
    /**
     * When true, any setProgress call with exactly 100 dismisses the dialog.
     */
    private var dismissOnComplete = true

    private var closeIconVisible = true

    /**
     * Label and pending action used by the accessibility delegate attached to the background view.
     */
    private val actionState = ClickActionState()

    /**
     * Goes through the overridden cancel, so it takes the animated path when the level allows.
     */
    private val closeAction: Runnable = Runnable { cancel() }

    /**
     * Checks whether the locale's percent format of 0 contains a space. If it renders as "0 %",
     * the suffix is a space and 42f shows as "42 %"; otherwise it shows as "42%".
     */
    private val percentSuffix =
        if (NumberFormat.getPercentInstance().format(0L).indexOf(' ', ignoreCase = false) == -1) {
            ""
        } else {
            " "
        }

    /**
     * toInt truncates toward zero, so 99.9f displays as "99%".
     */
    private val progressFormatter: (Float) -> CharSequence = { value ->
        "${value.toInt()}$percentSuffix%"
    }

    /**
     * Animates the content with motion.
     *
     * @param show Whether the content is shown or hidden.
     */
    fun animateContent(show: Boolean) {
        // Returns without animating when there is no content view.
        val view = contentRoot ?: return
        // Destructures the list into four values. Showing fades alpha from 0 to 1 and scales from
        // 0.8 to 1, and hiding does the reverse.
        val (fromAlpha, toAlpha, fromScale, toScale) = if (show) {
            listOf(0f, 1f, 0.8f, 1f)
        } else {
            listOf(1f, 0f, 1f, 0.8f)
        }
        // The Bezier branch animates only alpha, with duration 75. The spring branch animates
        // alpha and both scale axes.
        val model: MotionModel = if (DeviceFlags5.useBezier) {
            val motionBezier = BezierParam(
                    actualStartValue = MotionFloatValue(0f),
                    actualEndValue = MotionFloatValue(0f),
                    controlStartValue = MotionFloatValue(1f),
                    controlEndValue = MotionFloatValue(1f),
                    duration = 75
            )
            MotionModel(
                    type = SpringType.BEZIER,
                    config = listOf(
                            TUXMotionStateParam(
                                    key = "alpha",
                                    value = AlphaValue(
                                            fromValue = fromAlpha,
                                            toValue = toAlpha
                                    )
                            )
                    ),
                    params = motionBezier
            )
        } else {
            val motionSpring = SpringParam(
                    stiffness = MotionFloatValue(1218.47f),
                    damping = MotionFloatValue(55.85f)
            )

            MotionModel(
                    type = SpringType.SPRING,
                    config = listOf(
                            TUXMotionStateParam(
                                    key = "alpha",
                                    value = AlphaValue(
                                            fromValue = fromAlpha,
                                            toValue = toAlpha
                                    )
                            ),
                            TUXMotionStateParam(
                                    key = "scaleX",
                                    value = ScaleXRange(
                                            fromValue = fromScale,
                                            toValue = toScale
                                    )
                            ),
                            TUXMotionStateParam(
                                    key = "scaleY",
                                    value = ScaleYRange(
                                            fromValue = fromScale,
                                            toValue = toScale
                                    )
                            )
                    ),
                    params = motionSpring
            )
        }
        // Any exception from the motion is swallowed, leaving the dialog to show or close without
        // the animation.
        try {
            MotionController(view.context, view, model, false).startMotion(true)
        } catch (_:Exception) {

        }
    }

    /**
     * Reapplies the current progress, so enabling this while progress already sits at 100
     * dismisses the dialog right away.
     */
    fun setDismissOnComplete(dismissOnComplete: Boolean) {
        this.dismissOnComplete = dismissOnComplete
        setProgress(progress, animated = false)
    }

    /**
     * setDimmed(true) sets the window's dim amount to 0.5, and setDimmed(false) sets it to 0.
     */
    fun setDimmed(dimmedState: Boolean) {
        this.dimmed = dimmedState
        if (dimmedState) {
            window?.setDimAmount(0.5f)
        } else {
            window?.setDimAmount(0f)
        }
    }

    /**
     * View updates do nothing before onCreate has found the views. Completion uses exact float
     * equality, so 99.99f never triggers the dismiss and DialogUtils4.notifyDismissed.
     */
    fun setProgress(newProgress: Float, animated: Boolean) {
        progress = newProgress
        progressView?.setProgressAnimated(newProgress, animated)
        progressText?.text = progressFormatter(newProgress)
        updateAccessibility()

        if (newProgress == 100F && dismissOnComplete) {
            dismiss()
            DialogUtils4.notifyDismissed(this)
        }
    }

    /**
     * A null or empty message hides the message view instead of showing blank text.
     */
    fun setMessage(newMessage: String?) {
        message = newMessage
        if (newMessage.isNullOrEmpty()) {
            messageText?.gone()
        } else {
            messageText?.text = newMessage
            messageText?.visible()
        }
        updateAccessibility()
    }

    /**
     * Also sets or clears the delegate's pending action, so the close action is offered only while
     * the icon is visible.
     */
    fun setCloseIconVisible(visible: Boolean) {
        closeIconVisible = visible
        if (visible) {
            closeIcon?.visible()
            actionState.pendingAction = closeAction
        } else {
            closeIcon?.gone()
            actionState.pendingAction = null
        }
    }

    /** Cancels the dialog, ignoring any exception. */
    fun cancelSafely() {
        try {
            super.cancel()
        } catch (_:Exception) {

        }
    }

    /** Dismisses the dialog, ignoring any exception. */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (_:Exception) {

        }
    }

    /**
     * Exposes the message as the content description and the formatted progress, such as "42%", as
     * accessibility text on the background view.
     */
    fun updateAccessibility() {
        backgroundView?.apply {
            contentDescription = message
            ViewTouchHelper.setAccessibilityText(
                    this,
                    progressFormatter(progress))
        }
    }

    /**
     * At level 4 and above, this returns at once while the hide motion and a cancelSafely call 300
     * later are posted to the main looper, so the dialog stays up during the animation.
     * cancelSafely runs Dialog.cancel, which calls dismiss while cancelling is true.
     */
    override fun cancel() {
        if (ToastBuilder6.level >= 4) {
            cancelling = true
            val mainHandler = BPEAHandler(Looper.getMainLooper())
            ViewUtils.postRunnable(mainHandler, Runnable { animateContent(false) })
            ViewUtils.postDelayed(300, mainHandler, Runnable { cancelSafely() })
            return
        }
        super.cancel()
    }

    /**
     * When cancelling is set, the hide motion has already been posted by cancel, so the dialog
     * closes directly. dismissSafely calls super.dismiss, which bypasses this override and avoids
     * posting again.
     */
    override fun dismiss() {

        if (ToastBuilder6.level >= 4) {
            if (cancelling) {
                try {
                    super.dismiss()
                } catch (_:Exception) {

                }
            } else {
                val mainHandler = BPEAHandler(Looper.getMainLooper())
                ViewUtils.postRunnable(mainHandler, Runnable { animateContent(false) })
                ViewUtils.postDelayed(300, mainHandler, Runnable { dismissSafely() })
            }
            return
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // read styles
        val attrs = context.obtainStyledAttributes(
            null,
            styleable.TuxLoadingProgressHUD,
            R.attr.xi,
            0
        )
        // Attributes missing from the style fall back to 0 or 0f.
        val bgColor = attrs.getColor(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_bgColor, 0)
        val bgRadius = attrs.getDimension(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_bgRadius, 0f)
        val newBgColor = attrs.getColor(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_newBgColor, 0)
        val newBgRadius = attrs.getDimension(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_newBgRadius, 0f)
        val clickActionLabel = attrs.getStringAttr(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_clickActionLabel)
        val closeIconRes = attrs.getResourceId(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_closeIcon, 0)
        val closeIconColor = attrs.getColor(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_closeIconColor, 0)
        val textFont = attrs.getInt(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_textFont, 0)
        val textColor = attrs.getColor(styleable.TuxLoadingProgressHUD_tux_loadingProgressHUD_textColor, 0)

        // Recycled only after every value has been read, since the TypedArray cannot be used
        // afterwards.
        attrs.recycle()

        // setup dialog
        setCanceledOnTouchOutside(false)
        setDimmed(dimmed)
        // Makes the window transparent so only the drawn rounded background is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Offsets the window's y position by -17 dp, converted through dpToPx and
        // DimensionUtils2.toPixel.
        window?.attributes?.y = DimensionUtils2.toPixel((-17).dpToPx())

        setContentView(contentRoot)

        // Until these lookups run, every setter's view update is a null-safe no-op.
        backgroundView = findViewById(R.id.nbc)
        closeIcon = findViewById(R.id.dq2)
        progressView = findViewById(R.id.rk4)
        progressText = findViewById(R.id.rjw)
        messageText = findViewById(R.id.np8)

        backgroundView?.apply {
            // The background depends on the level. At 5 and above it is a path drawable with the
            // new colour and radius. From 1 to 4 it is a gradient with the new values, and below 1
            // a gradient with the older bgColor and bgRadius.
            background = if (ToastBuilder6.level >= 5) {
                RoundRectPathDrawable().apply {
                    fillColor = newBgColor
                    radius = newBgRadius
                }
            } else {
                GradientDrawableBuilder().apply {
                    if (ToastBuilder6.level >= 1) {
                        defaultColor = newBgColor
                        cornerRadius = newBgRadius
                    } else {
                        defaultColor = bgColor
                        cornerRadius = bgRadius
                    }
                }.build(this@LoadingProgressHUD.context)
            }
            // The label is set before the delegate is attached, and reading delegate.value creates
            // the delegate here on first use.
            actionState.actionLabel = clickActionLabel
            ViewTouchHelper.attachAccessibilityDelegate(
                this, actionState.delegate.value
            )
        }

        closeIcon?.apply {
            setIconRes(closeIconRes)
            setTintColor(closeIconColor)
            // Tapping the icon calls the overridden cancel, the same path closeAction takes.
            bindClick(View.OnClickListener { cancel() })
        }

        progressText?.apply {
            setTuxFont(textFont)
            setTextColor(textColor)
        }

        messageText?.apply {
            setTuxFont(textFont)
            setTextColor(textColor)
        }

        // Replays the state stored before creation. A stored progress of 100 with
        // dismissOnComplete set dismisses the dialog during onCreate.
        setProgress(progress, false)
        setMessage(message)
        setCloseIconVisible(closeIconVisible)

        // At level 4 and above, window animations are set to -1, and the content motion in show,
        // cancel and dismiss is played instead.
        if(ToastBuilder6.level >= 4) {
            window?.setWindowAnimations(-1)
        }
    }

    override fun show() {
        // show() is routed through the API hook, which may intercept the call
        val token = HookToken("dzBzEgAjS8/YVFkiQFyQc9zW+pFQCz/9M4OWjqlBps0sZo4kglxFdH2hGN69iCfMPn6vj0zp", null)
        // If the before hook reports the call intercepted, super.show is skipped and the after
        // hook receives false. Otherwise the dialog is shown and the after hook receives true.
        val dispatcher = ApiHookDispatcher()
        val args = arrayOfNulls<Any>(0)
        val extra = HookCallExtra(false, "()V", token)
        if (dispatcher.before(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args, "void", extra).intercepted) {
            dispatcher.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, extra,
                    false)
        } else {
            super.show()
            dispatcher.after(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, this, extra,
                    true)
        }
        // Cleared on every show, so a later dismiss plays its own hide motion.
        cancelling = false
        if(ToastBuilder6.level >= 4) {
            animateContent(show = true)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
