/*
 * Feed anchor view that inflates its layout lazily, binds to an AnchorPresenter and a
 * ProgressFrameLayout, and blanks its child views on each bind. Events, progress and visibility
 * changes reach the progress frame only while that frame has a parent. Attaching launches a
 * coroutine job on a lazily created scope, and detaching or rebinding calls LIZ with null on that
 * job. Calls to alpha, visibility and animate are bracketed by RiskEventTracker begin/end calls,
 * and first-paint timing goes to a FirstPaintTracker.
 */
package app.ui

import X._0nCB
import lambdas.ActionCallable
import lambdas.ActionRunnable
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS538S0100000_11
import org.json.JSONException

class FeedItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): AnchorBannerView2(context, attributeSet, defStyleAttr),
    RiskIdProvider,
    PerfListenerHost {

    /**
     * The scope is created on first use, which is the mainScope() call in onAttach.
     */
    private val mainScopeLazy: DeferredValue2<CoroutineScope2> = LazyFactory2.lazy(DefaultValueFactory())

    private fun mainScope(): CoroutineScope2 = mainScopeLazy.value
    private var anchorPresenter: AnchorPresenter? = null
    private var progressFrame: ProgressFrameLayout? = null
    private var layoutInflated: Boolean = false

    /**
     * Inflating right after storing the presenter means the child views exist before any of the
     * getters below are used.
     */
    override fun setItemParams(item: AnchorPresenter)
    { anchorPresenter = item; ensureInflated() }

    override fun setCallback(frameLayout: ProgressFrameLayout)
    {
        progressFrame = frameLayout
          TaskExecutor9.execute(ActionCallable(this, frameLayout, 0), TaskExecutor9.DEFAULT_MODE, null)
        AnchorShowNotifier.notifyBound(this, frameLayout)
    }

    private var interceptorTouchAction : (() -> Unit)? = null
    override fun setInteceptorTouchAction(action: () -> Unit){interceptorTouchAction = action}

    /**
     * Returns true only when a frame is set, has a parent and its sendEvent returns true. Every
     * other case returns false.
     */
    @Throws(JSONException::class)
    override fun tryHandle(params: ParamsBuilder): Boolean {
        AnchorShowNotifier.notifyBeforeHandle(this)
        if (progressFrame != null) {
            if (progressFrame?.parent != null) {
                return progressFrame?.sendEvent(params) == true
            }
        }
        return false
    }

    override fun setProgressPercent(percent: Int) {
        // Progress is dropped while detached, because active is set in onAttach and cleared in
        // onDetach. The presenter is still notified when the frame is missing or has no parent.
        if (!active) return
        if (progressFrame != null) {
            if (progressFrame?.parent != null) {
                progressFrame?.setAnchorIndex(percent)
            }
        }
        anchorPresenter?.onProgress(this)
    }

    override fun getAnchorView(): View? {
        return progressFrame
    }

    /**
     * Unlike getTitleView, getTagView and rootView, this getter and most others do not inflate
     * first, so before inflation findViewById returns null.
     */
    override fun getCoverView(): View? {
        return findViewById<View>(R.id.lpf)
    }

    override fun getTitleView(): TextView? {
        ensureInflated()
        return findViewById<TextView>(R.id.ats)
    }

    override fun getDescView(): TextView? {
        return findViewById<TextView>(R.id.aub)
    }

    override fun getDividerView(): View? {
        return findViewById<View>(R.id.aqp)
    }

    override fun getIconView(): TuxIconView? {
        return findViewById<TuxIconView>(R.id.atn)
    }

    override fun getLabelView(): TextView? {
        return findViewById<TextView>(R.id.atw)
    }

    override fun getSubLabelView(): TextView? {
        return findViewById<TextView>(R.id.atv)
    }

    override fun getMultiTagView(): View? {
        // The tag is written on every call; when the view is absent, null is returned and nothing
        // is tagged.
        val multiTagView = findViewById<View>(R.id.m9p)
        multiTagView?.setTag("FeedMultiTagLayoutListButton")
        return multiTagView
    }

    override fun getTagView(): TextView? {
        ensureInflated()
        return findViewById<TextView>(R.id.atq)
    }

    override fun getAvatarView(): SmartImageView? {
        return findViewById<SmartImageView>(R.id.atm)
    }

    override fun getSelfView(): View {
        return this
    }

    private fun ensureInflated() {
        if (layoutInflated) return
        ViewPreloader.preload(R.layout.b5j, LayoutInflaterHelper.from(context), this, true)
        // The flag is set before the background and theme steps because rootView() below calls
        // ensureInflated again. Without it, that nested call would preload the layout a second
        // time.
        layoutInflated = true

        AnchorBackgroundHelper.ratio
        AnchorBackgroundHelper.setBackgroundState(4, rootView())
        ViewBinder9.bind(this, ComponentRegistry10.themeProvider.value as ThemeConfig2)
    }

    override fun rootView(): View? {
        ensureInflated()
        return findViewById<View>(R.id.ato)
    }

    override fun onBind() {
        ensureInflated()
        if (layoutInflated) {
            ViewTagBinder.bind(this, ViewEventType.V_VISIBLITY,  ServiceRegistry16.eventKeyProvider.value as EventKey2)
            val oldVisibility = this.visibility
            // Assigning visibility goes through the overridden setVisibility, so RiskEventTracker
            // records it. The old value is kept so AttachInfoRecomputeHelper gets both old and
            // new.
            this.visibility = GONE
            AttachInfoRecomputeHelper.recompute(oldVisibility, GONE, this)
            getTitleView()?.apply {
                text = ""
                // Width goes back to WRAP_CONTENT so a width set during an earlier bind does not
                // carry over.
                val layoutParam = layoutParams
                layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils5.setLayoutParams(this, layoutParam)
            }
            getLabelView()?.apply {
                ViewUtils5.setVisibilityGone(this, GONE)
            }
            getTagView()?.apply {
                ViewUtils5.setVisibilityGone(this, GONE)
                text = ""
                val layoutParam = layoutParams
                layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils5.setLayoutParams(this, layoutParam)
            }
            getIconView()?.apply {
                ViewUtils5.setVisibilityGoneIcon(this, GONE)
            }
            getAvatarView()?.let {
                it.setImageResource(R.attr.tu)
            }

            getSubLabelView()?.apply {
                text = ""
                ViewUtils5.setVisibilityGone(this, GONE)
            }

            getCoverView()?.let { view ->
                val layoutParams = view.getLayoutParams()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils5.setLayoutParamsSafe(view, layoutParams)
            }
            // Clears what setAnimationBundle stored; -1 is also animationRecord's initial value.
            animationFlag = false
            animationRecord = -1
            job?.LIZ(null)
        }
        // If the presenter is null or isReady() is false, the view stays GONE from the reset
        // above.
        if (anchorPresenter?.isReady() == true) {
            val oldVisibility = this.visibility
            this.visibility = VISIBLE
            AttachInfoRecomputeHelper.recompute(oldVisibility, VISIBLE, this)
        }
        // Only an explicit false triggers this, so a null presenter skips it. When
        // FcpBackgroundColorHolder is empty, the background state is reset but showBackground is
        // not called.
        if (anchorPresenter?.isAnchorShown() == false) {
            AnchorBackgroundHelper.ratio

            AnchorBackgroundHelper.resetBackgroundState(4, rootView())
            if (FcpBackgroundColorHolder.isEmpty()) return
            AnchorBackgroundHelper.showBackground(rootView())
        }
    }

    override fun unBind() {
    }

    override fun onCreated() {
        // setOnPerfListener hands the reporter to paintTracker.
        setOnPerfListener(AnchorFcpReporter(this))
    }

    override fun onAttach() {
        // active gates setProgressPercent. LIZ(null) is called on any previous job before the
        // reference is replaced by the newly launched AnchorPanelJob.
        active = true
        job?.LIZ(null)
        this.job = CoroutineLauncher6.launch(mainScope(), null, null, AnchorPanelJob(this, null), 3)
    }

    override fun onDetach() {
        active = false
        // cancelAnchor runs only while the frame has a parent. The job reference is kept after
        // LIZ(null), and onAttach calls LIZ again before replacing it.
        if (progressFrame != null) {
            if (progressFrame?.parent != null) {
                progressFrame?.cancelAnchor()
            }
        }
        job?.LIZ(null)
    }

    /**
     * Returns false without changes when no frame is bound. Otherwise it hides the root with 8,
     * the value of View.GONE, and makes the frame visible.
     */
    override fun showAnchorView(): Boolean {
        if (progressFrame == null) return false
        rootView()?.apply {
            ViewUtils5.setVisibilityValue(8, this)
        }

        progressFrame?.apply {
            val oldVisibility = this.visibility
            this.visibility = VISIBLE
            AttachInfoRecomputeHelper.recompute(oldVisibility, VISIBLE, this)
        }
        return true
    }

    override fun reset() {
        // The removal task is queued before progressFrame is cleared. From then on, tryHandle,
        // setProgressPercent and showAnchorView treat the view as unbound.
        TaskExecutor9.execute(CustomViewRemovalTask(this), TaskExecutor9.DEFAULT_MODE, null)
        progressFrame = null
    }

    override fun onDestroy() {
        val destroyAction = AwS538S0100000_11(this, 67)
        // Nothing runs when the setting is off. Off the main thread, the action is posted to a
        // main-looper handler and the method returns at once, so the release happens later.
        if (ViewReleaseSettings.enabled.value as Boolean) {
            // The release has to run on the main thread
            if (ViewUtils5.currentThread() != Looper.getMainLooper().getThread()) {
                ViewUtils5.postRunnable(
                    BPEAHandler(Looper.getMainLooper()), ActionRunnable(destroyAction, 236))
                return
            }
            destroyAction.invoke()
        }
    }

    override fun hideAnchorContent() {
        progressFrame?.resetAnchor()
    }

    private val paintTracker: FirstPaintTracker = FirstPaintTracker()
    private var job: _0nCB? = null
    private var active: Boolean = false

    /**
     * Runs after paintTracker exists because Kotlin runs initializers and init blocks in source
     * order. The host view is set only if PerfTraceConfig is enabled at construction.
     */
    init {
        if (PerfTraceConfig.isEnabled()) {
            paintTracker.hostView = this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        paintTracker.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        paintTracker.onDetached()
    }

    override fun setOnPerfListener(listener: FirstPaintListener?) {
        paintTracker.setOnPerfListener(listener)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // ACTION_UP fires the stored action, but the method always returns false, so touches are
        // observed and never taken from children.
        if (event?.action == MotionEvent.ACTION_UP) {
            interceptorTouchAction?.invoke()
        }
        return false
    }

    override fun getAwemeId(): String? {
        // Null when no presenter is bound or it has no aweme.
        return anchorPresenter?.aweme()?.aid
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    override fun getRiskId(): String? {
        // Delegates to getCustomRiskId, which returns null here.
        return getCustomRiskId()
    }

    fun setCustomRiskId(riskId: String) {

    }

    override fun setAnimationBundle(bundle: AnchorAnimationBundle) {
        // Copies the bundle's values; onBind later resets them to -1 and false.
        animationRecord = bundle.animationRecord
        animationFlag = bundle.isAnimated
    }

    protected var animationRecord: Long = -1

    var animationFlag: Boolean = false

    override fun getStayTimeBizExtraMap(): Map<String, String>? {
        val frameLayout = progressFrame
        val config = frameLayout?.anchorMobConfiguration
        val provider = config?.bizExtraProvider
        // Invokes the provider only when the frame, its configuration and the provider are all
        // non-null; otherwise the result is null.
        val result = if (frameLayout != null && config != null && provider != null) {
            provider.invoke()
        } else null
        return if (progressFrame != null) result else null
    }

    override fun setCommodityCard(card: CommodityCard) {
    }

    override fun animate(): ViewPropertyAnimator {
        val swapDex = RiskEventTracker.eventMap
        val vAnimate16 = ViewEventType.V_ANIMATE
        // begin and end bracket super.animate() with an empty string as the value.
        RiskEventTracker.begin(vAnimate16, this, "")
        val result = super.animate()
        RiskEventTracker.end(vAnimate16, this, "")
        return result
    }

    override fun setAlpha(value: Float) {
        val vAlpha = ViewEventType.V_ALPHA
        // When RiskIdHelper reports the alpha as unchanged, super.setAlpha runs without begin/end
        // tracking.
        if (RiskIdHelper.isUnchanged(vAlpha, value)) {
            return super.setAlpha(value)
        }
        val swapDex = RiskEventTracker.eventMap
        RiskEventTracker.begin(vAlpha, this, value)
        super.setAlpha(value)
        RiskEventTracker.end(vAlpha, this, value)
    }
    override fun setVisibility(value: Int) {
        val swapDex = RiskEventTracker.eventMap
        val vVisiblity14 = ViewEventType.V_VISIBLITY
        RiskEventTracker.begin(vVisiblity14, this, value)
        super.setVisibility(value)
        RiskEventTracker.end(vVisiblity14, this, value)
    }

    override fun setAnchorProgress(amount: Double) {
        val frameLayout = progressFrame
        // Without a bound frame, the amount is ignored.
        frameLayout?.setAlphaRatio(amount)
    }
}
