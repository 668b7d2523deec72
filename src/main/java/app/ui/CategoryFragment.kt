package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.lambda.SwitchClickListener
import app.lambda.SwitchRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS436S0200000_8
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

class CategoryFragment(
    val sceneHost: DiContainer,
    val hostActivity: Activity,
) :
    BaseEditorFragment<VideoTransitionPanelSceneState, SlotActionListener>(sceneHost) {
    var thumbSliderView: NegativeProgressSeekBar? = null

    var rotatingIcon: TuxIconView? = null
    var bottomBar: ConstraintLayout? = null
    var headerText: TuxTextView? = null
    var footerLayout: LinearLayout? = null
    var tabBarLayout: ConstraintLayout? = null
    var subtitleText: TuxTextView? = null
    var captionText: TuxTextView? = null
    var iconView: TuxIconView? = null
    var toolbarLayout: ConstraintLayout? = null
    var sectionTitle: TuxTextView? = null
    var tabList: LinearLayout? = null
    var actionRow: LinearLayout? = null
    var bottomRow: LinearLayout? = null
    var multiPageView: MultiPageView? = null

    val thumbAlignEnabled = LazyFactory.create(AFwS182S0000000_8.`get$arr$`(266))

    val thumbSliderLazy = LazyFactory.create(AwS532S0100000_5(this, 523))

    val playerControllerLazy = LazyFactory.create(AwS535S0100000_8(this, 569))

    val secondaryLazy = LazyFactory.create(AwS535S0100000_8(this, 568))

    val pagerState = LazyFactory.create(AwS535S0100000_8(this, 567))

    val listState = LazyFactory.create(AwS535S0100000_8(this, 558))

    val pendingLazy = LazyFactory.create(AwS535S0100000_8(this, 557))

    val isLargeLayout = true

    val compactLazy = LazyFactory.create(AwS535S0100000_8(this, 562))

    val isCompact: Boolean
        get() = compactLazy.value as Boolean

    val headerTextInternal: TuxTextView?
        get() = requireView().let { root ->
            headerText ?: root.findViewById<TuxTextView>(R.id.gwd).also { headerText = it }
        }

    val thumbSlider: NegativeProgressSeekBar?
        get() = thumbSliderLazy.value as NegativeProgressSeekBar?

    val tabListInternal: LinearLayout?
        get() = requireView().let { root ->
            tabList ?: root.findViewById<LinearLayout>(R.id.xsc).also { tabList = it }
        }

    val toolbarInternal: ConstraintLayout?
        get() = requireView().let { root ->
            toolbarLayout ?: root.findViewById<ConstraintLayout>(R.id.xsb).also { toolbarLayout = it }
        }

    val sectionTitleInternal: TuxTextView?
        get() = requireView().let { root ->
            sectionTitle ?: root.findViewById<TuxTextView>(R.id.xsd).also { sectionTitle = it }
        }

    val bottomBarInternal: ConstraintLayout?
        get() = requireView().let { root ->
            bottomBar ?: root.findViewById<ConstraintLayout>(R.id.xse).also { bottomBar = it }
        }

    val actionRowInternal: LinearLayout?
        get() = requireView().let { root ->
            actionRow ?: root.findViewById<LinearLayout>(R.id.xsv).also { actionRow = it }
        }

    val tabBarLayoutInternal: ConstraintLayout?
        get() = requireView().let { root ->
            tabBarLayout ?: root.findViewById<ConstraintLayout>(R.id.xt2).also { tabBarLayout = it }
        }

    fun getColorByThemeAttr(attrResId: Int): Int {
        return sceneContext?.let {
            ThemeAttrResolver2.resolve(attrResId, it)
        } ?: -1
    }

    fun setSelectedTab(index: Int) {
        multiPageView?.let { pageView ->
            pageView.resourceViewPagerFromXml?.setCurrentItem(index, false)
            pageView.selectIndex = index
        }
        multiPageView?.resourceMultiTab?.syncSelectedTab()
        multiPageView?.let { pageView ->
            HandlerHook.viewPost(pageView, SwitchRunnable(index, this, 6))
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        if (mView == null) {
            return
        }
        if (visible) {
            toolbarInternal?.let { ViewUtils5.setViewVisibility(0, it) }
        } else {
            toolbarInternal?.let { ViewUtils5.setViewVisibility(8, it) }
        }
    }

    fun setTabBarVisible(visible: Boolean) {
        if (mView == null) {
            return
        }
        if (visible) {
            tabBarLayoutInternal?.let { ViewUtils5.setViewVisibility(0, it) }
        } else {
            tabBarLayoutInternal?.let { ViewUtils5.setViewVisibility(8, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val rootView = if (CurveFeatureFlags.isProEnabled) {
            ViewUtils5.inflate(inflater, R.layout.c4m, container, false) as ViewGroup
        } else {
            ViewUtils5.inflate(inflater, R.layout.c4l, container, false) as ViewGroup
        }
        multiPageView = MultiPageView(rootView.context, this).apply {
            val pagerHeight = if (CurveFeatureFlags.isProEnabled) {
                0
            } else if (isCompact) {
                toInt(dp(42))
            } else {
                val toolbarHeight = if (FeatureGate.isEnabled) 57 else 28
                toInt(dp(toolbarHeight))
            }
            id = View.generateViewId()
            val params: ViewGroup.MarginLayoutParams = ConstraintLayoutParams(-1, 0)
            params.bottomMargin = pagerHeight
            LayoutParamsHook.beforeSet(this)
            layoutParams = params
        }
        val containerLayout = rootView.findViewById<ConstraintLayout>(R.id.gfi)
        multiPageView?.let { boundPageView ->
            containerLayout.addView(boundPageView)
            val currentConstraintInspector = ConstraintSetBuilder()
            currentConstraintInspector.cloneFrom(containerLayout)
            if (CurveFeatureFlags.isProEnabled) {
                currentConstraintInspector.connect(boundPageView.id, 4, R.id.xt2, 3)
            } else {
                currentConstraintInspector.connect(boundPageView.id, 4, R.id.xt2, 4)
            }
            currentConstraintInspector.connect(boundPageView.id, 3, R.id.xse, 4)
            currentConstraintInspector.applyTo(containerLayout)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!CurveFeatureFlags.isProEnabled) {
            if (isCompact) {
                (playerControllerLazy.value as PlayerController?)?.seekTo(toInt(dp(329)))
            } else {
                (playerControllerLazy.value as PlayerController?)?.seekTo(toInt(dp(276)))
            }
        }
        val root = requireView()
        val spinner =
            rotatingIcon ?: root.findViewById<TuxIconView>(R.id.xst).also { rotatingIcon = it }
        if (spinner != null) {
            val spinAnimator =
                ObjectAnimator.ofFloat(spinner, "rotation", 0.0f, 360.0f).apply {
                    duration = 1000
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                }
            ViewUtils5.startAnimator(
                spinAnimator,
            )
            spinner.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!spinAnimator.isStarted) {
                        ViewUtils5.startAnimator(spinAnimator)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    spinAnimator.cancel()
                }
            })
        }

        multiPageView?.let { pageView ->
            (pageView.layoutParams as? ConstraintLayoutParams)?.let { params ->
                if (isLargeLayout) {
                    params.topToBottom = -1
                    params.topToTop = 0
                    LayoutParamsHook.beforeSet(pageView)
                    pageView.layoutParams = params
                }
            }
            pageView.tabBarView?.let { ViewUtils5.updateVisibility(it, 8) }
            pageView.onStartFetchCategory = AwS535S0100000_8(pageView, 563)
            pageView.onPreprocessingCategoryData = AwS570S0100000_8(this, 561)
            pageView.onInitFinishListener = AwS436S0200000_8(this, pageView, 3)
            pageView.multiPageViewProvider = CategoryPageProvider(this, pageView)
            val tabConfig = if (TabStyleFlag.isFlagEnabled) {
                val expandViewpager = isLargeLayout
                val viewPagerPadding = if (CurveFeatureFlags.isProEnabled) 40 else 52
                val tabColor = getColorByThemeAttr(R.attr.a0u)
                val bottomBarColor = getColorByThemeAttr(R.attr.ys)
                val selectedTabColor = getColorByThemeAttr(R.attr.a0u)
                val tabLayoutHeight = if (isLargeLayout) 52 else 40
                val tabLayoutWidthZoom = if (CurveFeatureFlags.isProEnabled) 20 else 4
                val tabLayoutBottomMargin = if (isLargeLayout) 52 else 0
                val tabItemWidth: Int? = if (CurveFeatureFlags.isProEnabled) 42 else null
                MultiTabConfig(
                    "editor_pro_transition",
                    expandViewpager,
                    viewPagerPadding,
                    AwS535S0100000_8(this, 570),
                    tabLayoutBottomMargin,
                    tabLayoutWidthZoom,
                    tabLayoutHeight,
                    selectedTabColor,
                    tabColor,
                    tabItemWidth,
                    bottomBarColor,
                    true,
                    false,
                    true,
                    R.attr.bm,
                    false,
                    false,
                    true,
                    false,
                    AwS604S0100000_8(this, 27),
                )
            } else {
                MultiTabConfig(
                    "editor_pro_transition",
                    false,
                    0,
                    null,
                    0,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
                    false,
                    false,
                    false,
                    null,
                    false,
                    true,
                    true,
                    false,
                    null,
                )
            }
            pageView.attachMultiPageConfig(tabConfig)
            pageView.resourceMultiTab?.onTabSelected = AwS367S0200000_8(this, pageView, 108)
        }

        if (thumbAlignEnabled.value as Boolean) {
            thumbSlider?.let {
                it.sidePadding = dp(20)
                it.thumbPadding = dp(24)
            }
            thumbSlider?.enableThumbAlign = true
        }

        thumbSlider?.let { ViewUtils5.bindSeekListener(it, CursorSeekBarListener(this)) }
        bottomBarInternal?.layoutParams?.let { param ->
            if (param is ConstraintLayoutParams) {
                (param as ViewGroup.MarginLayoutParams).let { marginParams ->
                    if (isLargeLayout) {
                        marginParams.height = toInt(dp(52))
                        bottomBarInternal?.let {
                            ViewUtils5.applyLayoutParams(it, marginParams)
                        }
                    }
                }
            }
        }
        bottomBarInternal?.let { ViewUtils5.setViewVisibility(0, it) }
        bottomBarInternal?.let { ViewUtils5.setTouchListener(it, SwitchClickListener(this, 89)) }

        if (isLargeLayout) {
            toolbarInternal?.let {
                (it.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.topToTop = -1
                    params.bottomToBottom = 0
                    toolbarInternal?.let { view ->
                        ViewUtils5.applyLayoutParams(view, params)
                    }
                }
            }
        }

        sectionTitleInternal?.setTuxFont(62)

        if (FeatureGate.isEnabled) {
            tabListInternal?.let { tabList ->
                tabList.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { ViewUtils5.setLayoutParams(tabList, it) }
            }
            tabListInternal?.setPaddingRtl(toInt(dp(16)))
            tabListInternal?.setPaddingRtlWithFlag(toInt(dp(0)))

            if (CurveFeatureFlags.isProEnabled) {
                val leftPadding = toInt(dp(4))
                val rightPadding = toInt(dp(11))
                sectionTitleInternal?.let {
                    it.setPaddingRtl(
                        leftPadding,
                        toInt(dp(7.5)),
                        rightPadding,
                        toInt(dp(7.5)),
                    )
                }
            } else {
                val leftPadding = toInt(dp(4))
                val rightPadding = toInt(dp(11))
                val verticalPadding = toInt(dp(12))
                sectionTitleInternal?.let {
                    it.setPaddingRtl(
                        leftPadding,
                        verticalPadding,
                        rightPadding,
                        toInt(dp(12)),
                    )
                }
            }
        }

        tabListInternal?.let { tabItemContainerList ->
            ViewUtils5.setClickListener(tabItemContainerList, SwitchClickListener(this, 88))
        }

        actionRowInternal?.let { root ->
            ViewUtils5.setClickListener(root, SwitchClickListener(this, 90))
        }

        observeState(stateHolder, NullBtmAlphaProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 395))
        observeState(stateHolder, ShowSlideGroupProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 396))
        observeState(stateHolder, MinDurationProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 397))
        observeState(stateHolder, MaxDurationProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 398))
        observeState(stateHolder, SlideProgressProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 399))
        observeState(stateHolder, SlideProgressDotProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 391))
        observeState(stateHolder, SlideProgressRangeProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 392))
        observeState(stateHolder, SlideVibrateProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 393))
        observeState(stateHolder, ShowSlideProperty, Lifecycle.State.STARTED, AwS567S0100000_5(this, 394))
        observeState(stateHolder, SelectedCategoryProperty, Lifecycle.State.STARTED, AwS570S0100000_8(this, 560))
    }
}
