/*
 * Provides a draggable card-style mini window that inflates a subclass layout, drives a media
 * controller and reports show, play, tap, move and close events. Construction inflates layoutRes
 * into the card, passes the result to initContentView, enables dragging with this object as the
 * drag listener and observes the given lifecycle. Page-scope abilities are looked up from the
 * service context, and the common-params and view-model lookups wait until first use. Every report
 * puts the common params in first and windowTrackParams second, so window values win on a shared
 * key. Page-state callbacks registered in init are removed in onDestroy.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import kotlin.math.max

abstract class BaseWindow(
    context: Context,
    serviceContext: MultiServiceContext,
    val config: WindowConfig,
    val mediaController: MediaController,
    val mediaView: View,
    val lifecycle: Lifecycle
): CardView(context, null), MiniWindow, DraggableCallback, DefaultLifecycleObserver, GenericLifecycleObserver {
    override val view: View
        get() = this
    override val windowConfig: WindowConfig
        get() = config

    abstract val layoutRes: Int
    abstract fun initContentView(contentView: View)

    /**
     * Resolved at construction, unlike the two lazy lookups below. It is null when the scope is
     * missing or the ability is not a PageStateContext, and then no page-state callbacks are
     * registered.
     */
    val pageStateContext = ScopeChecker.findScope(serviceContext, SeaPdpFragmentScope::class.java)?.getAbility(
        PageStateContext::class.java
    ) as? PageStateContext
    open fun onAttach() {
    }
    
    open fun onDetach() {
    }

    open fun onShowWindow() {
    }

    open fun onHideWindow() {
    }

    open fun onReleaseWindow() {
    }

    private val dragHelper = DraggableAbility(this)
    abstract val windowType: WindowType

    /**
     * The scope lookup runs only on the first getCommonParamsContext call. After that the result
     * is cached, including a null result.
     */
    private val commonParamsContextLazy = lazy {
        ScopeChecker.findScope(serviceContext, SeaPdpFragmentScope::class.java)?.getAbility(
            CommonParamsContext::class.java
        ) as? CommonParamsContext
    }
    private val seaPdpViewModelDelegateLazy = lazy {
        ScopeChecker.findScope(serviceContext, SeaPdpFragmentScope::class.java)?.getAbility(
            PdpViewModelDelegate::class.java
        ) as? PdpViewModelDelegate
    }
    fun getCommonParamsContext(): CommonParamsContext? {
        return commonParamsContextLazy.value;
    }
    open fun trackVisibilityChange(visible: Boolean) {
        MiniWindowReporter.reportVisibilityChange(visible, windowTrackParams, getCommonParamsContext()?.params)
    }
    /**
     * Set on every trackPlayStart call and not cleared anywhere in this class.
     */
    var startPlay = false
    /**
     * The play event is sent only on the first call, guarded by playTracked. The start time is
     * refreshed on every call, so getPlayDuration measures from the latest start.
     */
    open fun trackPlayStart() {
        startPlay = true
        if (playTracked) {
            playTracked = false
            val trackParams = windowTrackParams
            val commonParams = getCommonParamsContext()?.params
            val params = HashMap<String, Any>()
            if (commonParams != null) {
                params.putAll(commonParams)
            }
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            EventReporter.onEvent("tiktokec_mini_window_play", params)
        }
        playStartTime = SystemClock.elapsedRealtime()
    }
    private var playStartTime: Long? = null;
    /**
     * Returns the milliseconds since the last trackPlayStart and clears the start. A second call
     * without a new start returns 0. Example: a start at 10000 and a call at 13500 give 3500, then
     * the next call gives 0.
     */
    fun getPlayDuration(): Long {
        val time =  playStartTime?.let {
            SystemClock.elapsedRealtime() - it
        } ?: 0L
        playStartTime = null;
        return time
    }
    /**
     * Window-specific event params, merged last into every report so they override common params
     * that use the same key.
     */
    var windowTrackParams: Map<String, Any>? = null
    fun getSeaPdpViewModelDelegate(): PdpViewModelDelegate? {
        return seaPdpViewModelDelegateLazy.value;
    }

    /**
     * Every call prepares media when visible and stops it when hidden, but the show event is sent
     * at most once per instance.
     */
    open fun trackShow(visible: Boolean) {
        if (visible) {
            mediaController.prepare()
        } else {
            mediaController.stop()
        }
        if (showTracked) {
            showTracked = false
            val trackParams = windowTrackParams
            val commonParams = getCommonParamsContext()?.params
            val params = HashMap<String, Any>()
            if (commonParams != null) {
                params.putAll(commonParams)
            }
            if (trackParams != null) {
                params.putAll(trackParams)
            }
            EventReporter.onEvent("tiktokec_mini_window_show", params)
        }
    }

    /**
     * Both start true and are cleared after the first matching report, which makes the show and
     * play events one-shot.
     */
    private var showTracked = true
    private var playTracked = true
    val contentView: View
    private var pageStateSheet : String?= null
    private var pageShowType : String?= null
    /**
     * contentView is the layout inflated into this card. Visibility is set through ViewUtils5
     * before the subclass initializes the content.
     */
    init {
        val hideCallback = WindowHideCallback(this)
        val showCallback = WindowShowCallback(this)
        contentView = FrameLayout.inflate(context, layoutRes, this)
        ViewUtils5.setVisibility(4, this)
        initContentView(contentView)
        dragHelper.dragEnabled = true
        dragHelper.listener = this
        lifecycle.addObserver(this)
        val enterParam = getSeaPdpViewModelDelegate()?.viewModel?.enterParam
        // Callbacks are registered only when an enter param exists and is not full screen. The
        // returned keys are kept so onDestroy can unregister them.
        if (enterParam != null && !enterParam.fullScreen) {
            pageStateSheet = pageStateContext?.addCallback("page_state_sheet", hideCallback)
            pageShowType = pageStateContext?.addCallback("page_show_type", showCallback)
        }
    }

    /**
     * Reports a move with the start and end positions as percentages. Window params are applied
     * after the coordinates, so a window param with a coordinate key name replaces that
     * coordinate.
     */
    final override fun onDrag(startXPercent: Float, startYPercent: Float, endXPercent: Float, endYPercent: Float) {
        val trackParams = windowTrackParams
        val commonParams = getCommonParamsContext()?.params
        val params = HashMap<String, Any>()
        if (commonParams != null) {
            params.putAll(commonParams)
        }
        params["start_x_percent"] = startXPercent
        params["end_x_percent"] = endXPercent
        params["start_y_percent"] = startYPercent
        params["end_y_percent"] = endYPercent
        // 窗口自身的埋点参数覆盖公共参数
        if (trackParams != null) {
            params.putAll(trackParams)
        }
        EventReporter.onEvent("tiktokec_mini_window_move", params)
    }

    /**
     * 点击小窗
     */
    final override fun onTap() {
        // Pauses playback before reporting the tap. The event params merge the same way as in the
        // other reports.
        mediaController.pause()
        val trackParams = windowTrackParams
        val commonParams = getCommonParamsContext()?.params
        val params = HashMap<String, Any>()
        if (commonParams != null) {
            params.putAll(commonParams)
        }
        if (trackParams != null) {
            params.putAll(trackParams)
        }
        EventReporter.onEvent("tiktokec_mini_window_tap", params)
    }

    open fun releaseMedia() {
        mediaController.release()
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    /**
     * Stops observing the lifecycle and unregisters the page-state callbacks using the keys saved
     * in init. A null key means that callback was never registered.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle.removeObserver(this)
        val ps  = pageStateSheet
        if (ps !=null)
            pageStateContext?.removeCallback("page_state_sheet", ps)
        val pt = pageShowType
        if (pt != null)
            pageStateContext?.removeCallback("page_show_type", pt)
    }
    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Every pause reports a leave close with the play duration. Reading the duration also
        // resets the play start, so a later pause without a new trackPlayStart reports 0.
        MiniWindowReporter.reportMiniWindowClose(MiniWindowCloseType.LEAVE, getPlayDuration(), windowTrackParams, getCommonParamsContext()?.params)
    }
    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event){}

    open fun setInitialPosition(calculator: () -> WindowRelativePosition?) {
        // The calculator runs inside a block posted against this view. Nothing changes when it
        // returns null or a position equal to the stored initial one. Otherwise the position and
        // calculator are stored on the drag helper, the view is moved, and layout is rerun with
        // the current bounds.
        HandlerHook.viewPost(this) {
            val position = calculator.invoke()
            position ?: return@viewPost;
            if (dragHelper.initialRelativePosition == position) {
                return@viewPost
            }
            dragHelper.initialRelativePosition = position
            dragHelper.relativePositionCalculator = calculator
            dragHelper.moveToRelativePosition(position)
            layout(left, top, right, bottom)
        }
    }

    /**
     * Margins are truncated toward zero, so a margin of 24.9 gives 24.
     */
    open fun getParentPaddingTop(): Int {
        return dragHelper.marginTop.toInt()
    }

    open fun getParentPaddingBottom(): Int {
        return dragHelper.marginBottom.toInt()
    }

    /**
     * The height available for dragging is the parent's measured height minus the helper's top and
     * bottom margins, floored at 1 and truncated. Example: 800 with margins 100.5 and 50 gives
     * 649.5, returned as 649, while margins of 500 and 400 give 1. It returns 0 when the parent is
     * not a ViewGroup, such as before attachment.
     */
    open fun getDragAreaHeight(): Int {
        val viewParent = dragHelper.view.parent
        if (viewParent !is ViewGroup) return 0
        val containerHeight = viewParent.measuredHeight
        val paddingTop = dragHelper.marginTop
        val paddingBottom = dragHelper.marginBottom

        return max(1f, containerHeight - paddingTop - paddingBottom).toInt()
    }

    /**
     * Same computation across the width, using the left and right margins.
     */
    open fun getDragAreaWidth(): Int {
        val viewParent = dragHelper.view.parent
        if (viewParent !is ViewGroup) return 0
        val containerWidth = viewParent.measuredWidth
        val paddingLeft = dragHelper.marginLeft
        val paddingRight = dragHelper.marginRight

        return max(1f, containerWidth - paddingLeft - paddingRight).toInt()
    }

    /**
     * Measured sizes stay 0 until the drag helper's view has been measured.
     */
    open fun getViewHeight(): Int {
        return dragHelper.view.measuredHeight
    }

    open fun getViewWidth(): Int {
        return dragHelper.view.measuredWidth
    }
}
