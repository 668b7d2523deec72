/*
 * Hosts a swipeable push sheet that slides in from above the status bar. Construction inflates one
 * of two layouts and wires the sheet's dismiss and right-area click. It also gives the inner
 * container a rounded background. onShow slides the view down to translation 0 and starts the
 * auto-dismiss timer; startHideAnimation slides it back up by its measured height plus the status
 * bar. Either a spring motion or a 300 ms ObjectAnimator is used, chosen by
 * FeatureFlags139.getFlagC. The public isShowing and isHiding flags are shared with
 * AlveVexAnimListener, AlveVexMotionEnd and AlveVexController. attachView relies on the child
 * views found during construction.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class AlveVexLayout(context: Context) : FrameLayout(context, null, 0), AlveVexWindowApi {

    private var currentMessage: AlveVexMessage? = null
    private var notifier: AlveVexNotifier? = null
    private var contentView: SwipeSheetView? = null
    private var innerContainer: FrameLayout? = null
    private var roundedBackground: RoundedDrawable? = null
    /**
     * Set true in onShow and cleared only when the hide animation ends. AlveVexController reads it
     * to decide whether a sheet is showing.
     */
    var isShowing: Boolean = false
    var isHiding: Boolean = false
    /**
     * Read once at construction and subtracted from both start and end offsets, so the sheet
     * begins and ends fully above the status bar.
     */
    private val statusBarHeight: Int = ScreenUtils3.getStatusBarHeight(context)

    private val autoDismissTimer: AutoDismissTimer = AutoDismissTimer(this)

    fun getMessage(): AlveVexMessage? = currentMessage

    override fun setAlveVexLayoutRadius(radius: Int) {
        val rd = roundedBackground
        if (rd != null) rd.setCornerRadius(DpConverter2.toPx(radius))
    }

    override fun setAlveVexNotifier(notifier: AlveVexNotifier) {
        this.notifier = notifier
    }

    /**
     * Cancelling before starting makes the countdown run from now instead of from the original
     * show.
     */
    override fun restartAutoDismiss() {
        autoDismissTimer.cancel()
        autoDismissTimer.start()
    }

    /**
     * The duration argument is ignored.
     */
    override fun setShowDuration(millis: Long) {}

    override fun setMessage(message: AlveVexMessage) {
        this.currentMessage = message
    }

    override fun onShow() {
        val ctx = context
        // For example, if toPx turns -76 into -228 px and the status bar is 72 px, the sheet
        // starts at -300 px and moves to 0.
        val startOffset = -76

        // Both branches set the same flags and start the timer; only the animation engine differs.
        if (FeatureFlags139.getFlagC()) {
            DpConverter2.toPx(startOffset)
            val moveState = TUXMotionStateParam(
                "DMPushLayout",
                TranslationYState(DpConverter2.toPx(startOffset) - statusBarHeight, DpConverter2.toPx(0))
            )
            val model = MotionPlayer(
                ctx,
                this,
                MotionModel(
                    SpringType.SPRING,
                    SpringParam(MotionFloatValue(322.27f), MotionFloatValue(35.9f)),
                    Collections.singletonList(moveState)
                ),
                false
            )
            isShowing = true
            isHiding = false
            model.startMotion(true)
            autoDismissTimer.start()
        } else {
            val animator = ObjectAnimator.ofFloat(this, "translationY", DpConverter2.toPx(startOffset) - statusBarHeight, 0f)
            animator.setDuration(300L)
            animator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            ViewUtils5.startAnimator(animator)
            isShowing = true
            isHiding = false
            autoDismissTimer.start()
        }
    }

    fun startHideAnimation(onEnd: () -> Unit) {
        Logger4.debug("DMPushLayout", "hideAnimation")
        if (FeatureFlags139.getFlagC()) {
            // Uses measuredHeight, so a view that has not been measured yet moves up only by the
            // status bar height. With a height of 400 px and a 72 px status bar, the target is
            // -472 px.
            val top = -measuredHeight.toFloat() - statusBarHeight
            val motion = MotionPlayer(
                context,
                this,
                MotionModel(
                    SpringType.SPRING,
                    SpringParam(MotionFloatValue(322.27f), MotionFloatValue(35.9f)),
                    Collections.singletonList(TUXMotionStateParam("DMPushLayout", TranslationYState(DpConverter2.toPx(0), top)))
                ),
                false
            )
            motion.addEndAction("DMPushLayout", AlveVexMotionEnd(top, this, onEnd))
            // isHiding is set before the motion starts, and isShowing stays true until the end
            // action sees the target.
            isHiding = true
            motion.startMotion(true)
        } else {
            val delta = -measuredHeight.toFloat() - statusBarHeight
            val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, delta)
            animator.setDuration(300L)
            // The listener runs onEnd and clears both flags once the animated value equals delta.
            animator.addUpdateListener(AlveVexAnimListener(delta, this, onEnd))
            animator.setInterpolator(InterpolatorFactory3.defaultInterpolator())
            isHiding = true
            ViewUtils5.startAnimator(animator)
        }
    }

    fun attachView(view: View) {
        // A host view replaces everything in the inner container and supplies the sheet's right
        // area and content. Any other view is not added here; its parts are only looked up by id.
        if (view is AlveVexHost) {
            val host = view
            innerContainer?.let { ViewUtils5.clearChildren(it) }
            innerContainer?.addView(host)
            contentView?.setRightAreaView(host.getRightContainer())
            contentView?.setAlveVexView(host.getContentContainer())
            innerContainer?.let {
                ViewUtils5.setOnLayoutListener(it, AlveVexLayoutListener(host))
            }
            return
        } else {
            contentView?.setRightAreaView(view.findViewById(R.id.kal))
            contentView?.setAlveVexView(view.findViewById<ViewGroup>(R.id.kac))
            innerContainer?.let {
                ViewUtils5.setOnLayoutListener(it, AlveVexBannerListener(view))
            }
        }
    }

    init {
        val activity = TuxDialogHelper.findActivity(context)
        val newStyle = PushStyle.useNewStyle()
        val layoutId = if (newStyle) R.layout.cwf else R.layout.cwj

        // Prefers a preloaded view when preloading is enabled, the layout is preloaded and an
        // activity is found. Next comes the experiment inflater, which also needs an activity, and
        // last the framework inflate on the plain context. All three attach the result to this
        // layout.
        val inflatedView: View = if (PushExperiments.isPreloadEnabled() && ViewPreloader.isPreloaded(layoutId, context) && activity != null) {
            ViewPreloader.createViewWithParent(layoutId, activity, this, true)
        } else if (PushExperiments.isInflateEnabled() && activity != null) {
            ViewInflater.inflate(activity, layoutId, this, true)
        } else {
            inflate(context, layoutId, this)
        }

        contentView = inflatedView.findViewById(R.id.ru5)
        ViewBinder9.bind(contentView, ComponentRegistry10.componentProvider.value)
        contentView?.setDismissAction(DismissActionLambda(this))
        contentView?.setOnRightAreaClick(RightAreaClickListener(this))
        innerContainer = inflatedView.findViewById(R.id.t0m)
        // The radius is set later through setAlveVexLayoutRadius, which converts dp to px.
        roundedBackground = RoundedDrawable(innerContainer)
        // Below API 28 the inner container is switched to a software layer before the rounded
        // background is applied.
        if (Build.VERSION.SDK_INT < 28) {
            innerContainer?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        innerContainer?.setBackground(roundedBackground)
    }
}
