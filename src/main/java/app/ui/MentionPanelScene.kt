package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.aiuikit.impl.input.mentionpanel.scene.MentionPanelCell
import com.ss.android.ugc.aweme.aiuikit.impl.input.mentionpanel.scene.MentionReachLimitCell

import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14

import lambdas.ListScrollRunnable
import lambdas.SceneClickListener
import lambdas.SceneObserver
import lambdas.SceneRunnable

class MentionPanelScene : BaseFragment2<InputMentionPanelStates, MentionPanelCallbacks>() {

    var rootContainer: ViewGroup? = null
    var pendingLayout = false
    val foregroundViewLazy = lazy(AwS541S0100000_14(this, 2363))
    val mentionListLazy = lazy(AwS541S0100000_14(this, 2362))
    val footerLayoutLazy = lazy(AwS541S0100000_14(this, 2364))
    val emptyViewLazy = lazy(AwS541S0100000_14(this, 2365))
    val loadingViewLazy = lazy(AwS541S0100000_14(this, 2360))
    val placeholderLazy = lazy(AwS541S0100000_14(this, 2361))
    val pendingCalculation = SceneRunnable(this, 58)
    val heightConfigLazy = lazy(AwS541S0100000_14(this, 2359))
    val globalLayoutListener = SceneLayoutListener(this, 6)

    val heightConfig: PanelHeightHelper
        get() = heightConfigLazy.value as PanelHeightHelper

    val mentionList: PowerList?
        get() = mentionListLazy.value as PowerList?

    val foregroundView: View
        get() = foregroundViewLazy.value as View

    fun estimateHeight(): Int {
        val snapshot = mentionList?.state?.LIZIZ?.value as ListSnapshot? ?: return 0
        val items = snapshot.items ?: return 0
        val hasReachLimitItem = items.any { it is MentionReachLimitItem }
        val mentionCount = items.count { it !is MentionReachLimitItem }
        if (mentionCount == 0) {
            AiUiLogger.logger.i("InputMentionPanelScene", "calculateEstimateHeight: 0")
            return NumberUtils.round(DpUtils.dp(1))
        }
        val headerHeight: Int
        val itemHeight: Int
        if (hasReachLimitItem) {
            headerHeight = NumberUtils.round(DpUtils.dp(48))
            itemHeight = NumberUtils.round(DpUtils.dp(68))
        } else {
            headerHeight = NumberUtils.round(DpUtils.dp(20))
            itemHeight = NumberUtils.round(DpUtils.dp(68))
        }
        var height = headerHeight + mentionCount * itemHeight
        // The panel may grow up to the space between its top on screen and the anchor,
        // otherwise up to the configured maximum height.
        val anchorY = stateHolder.state.anchorY
        val maxHeight: Int
        if (anchorY != null) {
            val location = IntArray(2)
            val view = mView
            if (view != null) {
                view.getLocationOnScreen(location)
                val available = location[1] - anchorY - heightConfig.reservedHeight
                maxHeight = if (available > 0) available else stateHolder.state.maxHeight
            } else {
                maxHeight = stateHolder.state.maxHeight
            }
        } else {
            maxHeight = stateHolder.state.maxHeight
        }
        if (height >= maxHeight) {
            height = maxHeight
        }
        AiUiLogger.logger.i("InputMentionPanelScene", "calculateEstimateHeight: $height")
        return height
    }

    fun showLoadingView() {
        mentionList?.let { ViewUtils.setVisibility(View.GONE, it) }
        mView?.let { HandlerHook.viewRemoveCallbacks(it, pendingCalculation) }
        ViewHelper.hide(emptyViewLazy.value as View?)
        ViewUtils.setVisibility(View.VISIBLE, loadingViewLazy.value as LinearLayout?)
        callbacks.onLoadingShown()
    }

    fun notifyListData() {
        val onListDataChanged = callbacks.onListDataChanged
        val items = (mentionList?.state?.LIZIZ?.value as ListSnapshot?)?.items
        onListDataChanged.invoke(items as? List<MentionItem>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        foregroundView.foreground = callbacks.iconProvider()
        mentionList?.itemAnimator = null
        mentionList?.LJIILIIL(MentionPanelCell::class.java)
        mentionList?.LJIILIIL(MentionReachLimitCell::class.java)
        mentionList?.addItemDecoration(
            SpacingItemDecoration(
                NumberUtils.round(DpUtils.dp(20)),
                NumberUtils.round(DpUtils.dp(20)),
                NumberUtils.round(DpUtils.dp(20)),
                NumberUtils.round(DpUtils.dp(12))
            )
        )

        val activity = mActivity
        if (activity is ActivityBindable) {
            activity.bindLifecycle(ActivityAction.MAIN, AwS541S0100000_14(this, 2367))
        } else {
            mentionList?.setLifecycleOwner(this)
        }
        mentionList?.state?.LIZLLL = LoadMore.BUFFER
        mentionList?.LJFF(PopupHideCallback(this))

        mentionList!!.state.LIZIZ.observe(this, SceneObserver(this, 57))

        val viewTreeObserver = mView.viewTreeObserver
        ViewUtils.addOnGlobalLayoutListener(viewTreeObserver, globalLayoutListener)
        // The layout listener is removed right away when the view is not attached, otherwise once it detaches.
        val rootView = mView
        if (!rootView.isAttachedToWindow) {
            val listener = globalLayoutListener
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
            ListenerHook.onRemoved(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        } else {
            rootView.addOnAttachStateChangeListener(GlobalLayoutDetachListener(rootView, viewTreeObserver, this))
        }

        val tracker = ListVisibilityTracker(
            mentionList,
            AwS541S0100000_14(this, 2368),
            AFwS240S0000000_14.`get$arr$`(552),
            AFwS240S0000000_14.`get$arr$`(553),
            AFwS240S0000000_14.`get$arr$`(554)
        )
        val trackedList = tracker.recyclerView
        if (trackedList != null) {
            trackedList.addOnScrollListener(TrackerScrollListener(tracker, 2))
            HandlerHook.viewPost(trackedList, ListScrollRunnable(tracker, 74))
        }

        bindState(stateHolder, MentionListDataProperty, Lifecycle.State.STARTED, MentionListStateObserver(this))
        bindState(stateHolder, ErrorTextProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 418))
        bindState(stateHolder, LoadingStateProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 419))
        bindState(stateHolder, PanelVisibleProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 420))
        ViewUtils.setOnClickListener(loadingViewLazy.value as LinearLayout?, SceneClickListener(this, 119))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        rootContainer = container
        val layout = FrameLayout(requireSceneContext())
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.marginStart = NumberUtils.round(DpUtils.dp(12))
        ViewUtils.setLayoutParams(layout, params)
        return layout
    }
}
