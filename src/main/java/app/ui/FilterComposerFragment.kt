package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS436S0200000_8
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8
import listener.SingleCaptureClickListener
import unnamed.CurveFeatureFlags

class FilterComposerFragment(
    val viewModel: FilterEditState,
    val hostActivity: Activity,
    val sceneState: DiContainer
) : BaseEditorFragment<FilterPanelStates, FilterPanelSceneActions>(sceneState) {

    var multiPageView: MultiPageView? = null
    var sideIndexBarView: NegativeProgressSeekBar? = null
    var aiLabel: TuxIconView? = null
    var panelState: PanelStateView? = null
    var panelIcon: TuxIconView? = null
    var contentLayout: ConstraintLayout? = null
    var extraIcon: TuxIconView? = null
    var panelTitle: TuxTextView? = null

    val sideIndexBarHolder = LazyValues.create(AwS532S0100000_5(this, 518))
    val panelStateHolder = LazyValues.create(AwS535S0100000_8(this, 443))
    val placeholderViewHolder = LazyValues.create(AwS532S0100000_5(this, 516))
    val actionViewHolder = LazyValues.create(AwS532S0100000_5(this, 517))
    val categoryHolder = LazyValues.create(AwS535S0100000_8(this, 442))
    val retryHolder = LazyValues.create(AwS535S0100000_8(this, 445))
    val extraHolder = LazyValues.create(AwS535S0100000_8(this, 444))
    val resultHolder = LazyValues.create(AFwS179S0000000_5.`get$arr$`(157))

    /** Resolves a color attribute from the scene's theme, or -1 when it can't be resolved. */
    fun unconstrainedColorAttr(attrId: Int): Int {
        val context = sceneContext
        if (context != null) {
            val color = ThemeUtils2.resolveColorAttr(attrId, context)
            if (color != null) {
                return color
            }
        }
        return -1
    }

    fun getSideIndexBar(): NegativeProgressSeekBar? {
        val root = requireView()
        var bar: View? = sideIndexBarView
        if (bar == null) {
            bar = root.findViewById<View>(R.id.guq)
            sideIndexBarView = bar as NegativeProgressSeekBar?
        }
        return bar as NegativeProgressSeekBar?
    }

    fun getPanelStateView(): PanelStateView {
        return panelStateHolder.value as PanelStateView
    }

    fun getTitleText(): TuxTextView? {
        val root = requireView()
        var titleField: View? = panelTitle
        if (titleField == null) {
            titleField = root.findViewById<View>(R.id.ux0)
            panelTitle = titleField as TuxTextView?
        }
        return titleField as TuxTextView?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        multiPageView?.let {
            it.setOnStartFetchCategory(AwS535S0100000_8(this, 447))
            it.setOnInitFinishListener(AwS436S0200000_8(this, it, 2))
            it.setOnFilterCategoryData(AwS535S0100000_8(it, 450))
            it.setMultiPageViewProvider(FilterPageProvider(this, it))

            val primaryColor: Int = unconstrainedColorAttr(R.attr.a0u)
            val textColor: Int = unconstrainedColorAttr(R.attr.a0r)
            val secondaryColor: Int = unconstrainedColorAttr(R.attr.a0r)
            val tabHeight: Int = if (CurveFeatureFlags.isEnabled()) 52 else 54
            val indicatorWidth: Int? = if (CurveFeatureFlags.isEnabled()) 42 else null
            // Configures the category tabs of the filter panel
            it.setUp(
                TabConfig(
                    "filtercomposer", false, 0, AwS535S0100000_8(this, 451), 0, 0, tabHeight, secondaryColor,
                    primaryColor, indicatorWidth, textColor, true, false, false, null, false, false, true, true, null, 738156982
                )
            )
            it.resourceMultiTab?.setOnTabSelected(AwS367S0200000_8(this, it, 77))
        }
        if (!CurveFeatureFlags.isEnabled()) {
            val controller = retryHolder.value as PlayerViewController?
            controller?.dismiss()
        }
        getPanelStateView().setLoadingTip(hostActivity.getString(R.string.i39))
        getPanelStateView().setErrorTip(hostActivity.getString(R.string.i34))
        getPanelStateView().setOnRetryClick(AwS570S0100000_8(this, 426))

        ViewUtils.setViewVisibility(0, actionViewHolder.value as View?)
        ViewUtils.setViewVisibility(8, placeholderViewHolder.value as View?)

        val actionView = actionViewHolder.value as View?
        ViewUtils.setOnClick(SingleCaptureClickListener(this, 60), actionView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val mainPanelView: ViewGroup
        if (CurveFeatureFlags.isEnabled()) {
            mainPanelView = ViewUtils.inflate(R.layout.c2h, inflater, null) as ViewGroup
        } else {
            mainPanelView = ViewUtils.inflate(R.layout.c2g, inflater, null) as ViewGroup
        }

        multiPageView = MultiPageView(mainPanelView.context, this)
        val pageView: View? = multiPageView
        if (pageView != null) {
            val params = FrameLayout.LayoutParams(-1, -1)
            LayoutParamsHelper.prepare(pageView)
            pageView.layoutParams = params
        }
        multiPageView?.let {
            mainPanelView.addView(it, 0)
        }
        return mainPanelView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSideIndexBar()?.let {
            val f2 = DpConverter2.dpToPx(20)
            val f3 = DpConverter2.dpToPx(24)
            it.sidePadding = f2
            it.thumbPadding = f3
        }
        getSideIndexBar()?.setEnableThumbAlign(true)
        ViewUtils.setOnSideIndexListener(sideIndexBarHolder.value as NegativeProgressSeekBar?, SideIndexBarListener(this, view))

        subscribe(getStateStore(), CategoryListSelector.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_5(this, 371))
        subscribe(getStateStore(), SelectedFilterSelector.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_5(this, 372))
        subscribe(getStateStore(), FilterIntensitySelector.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_5(this, 373))
        subscribe(getStateStore(), PanelVisibilitySelector.INSTANCE, Lifecycle.State.STARTED, AwS567S0100000_5(this, 374))
        subscribe(getStateStore(), LoadStatusSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_8(this, 424))
    }
}
