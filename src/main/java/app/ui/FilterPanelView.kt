package app.ui

import lambdas.ClickListenerLambda
import lambdas.RecyclerSubscriberLambda
import lambdas.SubscriberLambda

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewSelectionViewModel
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterListViewStateViewModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager

import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class FilterPanelView(
    val container: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    val editorConfigProvider: () -> EditorConfig2,
    val filterValueProvider: () -> FilterValueProvider = AFwS199S0000000_21.`get$arr$`(614) as () -> FilterValueProvider,
    categoryBinder: CategoryBinder? = null,
    val config: FilterConfig5? = null,
    filterOptionsListener: ((FilterOptions) -> Unit)? = null
) : FilterEditorView {
    var selectedFilter: FilterBean? = null
    var selectedCategoryIndex = 0
    var expanded = false
    val categorySubject = _0snw<Any>()
    val selectionSubject = _0snw<Any>()
    val visibilitySubject = _0snw<Any>()
    val enabledSubject = _0snw<Any>()
    var singleCategory = false
    var currentTracker: AwS415S0200000_21? = null

    val filterOptions = FilterOptions(0)

    var contentView: ViewGroup? = null
    var panelConfig: FilterPanel2? = null
    private var presenter: FilterPresenter2? = null
    var seekBarView: SeekBarView2? = null

    var switchView: SwitchView? = null

    var guideView: ContainerPresenterApi? = null

    var hintView: ClickBinder3? = null

    var bottomSheet: ClickBindingView? = null

    val refreshDelegate = lazy(LazyThreadSafetyMode.NONE, AwS548S0100000_21(this, 905))

    val selectionViewModel: FilterListViewSelectionViewModel = FilterListViewSelectionViewModel(
            lifecycleOwner, editorConfigProvider, categoryBinder, config
    )

    val resetDelegate = lazy(LazyThreadSafetyMode.NONE, AwS548S0100000_21(this, 904))

    init {
        val disposables = DisposableBag()
        filterOptionsListener?.invoke(this.filterOptions)

        this.selectionViewModel.listeners.let {
            val listener = AwS583S0100000_21(this, 562)
            if (!it.contains(listener)) {
                it.add(listener)
            }
        }
        this.contentView = ViewUtils5.inflate(ViewUtils5.layoutInflater(this.container.context), R.layout.s2, this.container, false) as ViewGroup?

        (this.contentView!!.findViewById<CoverImageView3>(R.id.hhs))?.let { coverView ->
            this.filterOptions.config.callback?.let { callback ->
                val coverInfo: CoverInfo3? = coverView.coverInfo
                if (coverInfo != null) {
                    callback.invoke(coverInfo)
                    coverView.background = coverInfo.createBackground()
                    coverView.invalidate()
                }
            }
        }
        val rel = this.contentView!!.findViewById<ViewGroup>(R.id.lxq)
        if (this.filterOptions.isIconMode) {
            val filterIcon = TuxIconView(ThemedContext(this.contentView!!.context, R.style.x2), null, R.attr.xb)
            filterIcon.id = R.id.k33
            filterIcon.setIconRes(R.raw.icon_block)
            filterIcon.setTintColorRes(R.attr.a0u)
            val width = DimensionUtils2.toPx(DpConverter2.toDp(20))
            val height = DimensionUtils2.toPx(DpConverter2.toDp(20))
            val params = RelativeLayout.LayoutParams(width, height).apply {
                this.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            ViewUtils5.applyLayoutParams(filterIcon, params)
            ViewPaddingUtils.setPaddingRelative(
                    filterIcon,
                    DimensionUtils2.toPx(DpConverter2.toDp(0)),
                    DimensionUtils2.toPx(DpConverter2.toDp(0)),
                    DimensionUtils2.toPx(DpConverter2.toDp(16)),
                    DimensionUtils2.toPx(DpConverter2.toDp(0)))
            ViewUtils5.setVisibility(filterIcon, View.GONE)
            rel.addView(filterIcon, 0)
        } else {
            val imageView = ToolsTintImageView(this.contentView!!.context)
            imageView.apply {
                this.id = R.id.k33
                this.setEnableTint(false)
                this.setImageDrawable(
                        DrawableTinter.tint(
                                DrawableUtils3.getDrawable(this.context, R.drawable.c5t),
                                ColorResolver2.resolve(this.context, R.color.a0h)))
            }
            val width3 = DimensionUtils2.toPx(DpConverter2.toDp(20))
            val height3 = DimensionUtils2.toPx(DpConverter2.toDp(20))
            val iconParams = RelativeLayout.LayoutParams(width3, height3).apply {
                this.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            ViewTracker.track(imageView)
            imageView.layoutParams = iconParams

            ViewPaddingUtils.setPaddingRelative(
                    imageView,
                    DimensionUtils2.toPx(DpConverter2.toDp(0)),
                    DimensionUtils2.toPx(DpConverter2.toDp(0)),
                    DimensionUtils2.toPx(DpConverter2.toDp(16)),
                    DimensionUtils2.toPx(DpConverter2.toDp(0)))

            val l = imageView.visibility
            imageView.visibility = View.GONE
            AttachInfoRecomputeHelper.animateVisibility(l, View.GONE, imageView)
            rel.addView(imageView, 0)
        }

        // The tabs sit to the right of / after the leading icon.
        val tabs = this.contentView!!.findViewById<TabLayout3>(R.id.hin)
        val width4 = tabs.layoutParams.width
        val height4 = tabs.layoutParams.height
        val params4 = RelativeLayout.LayoutParams(width4, height4).apply {
            this.addRule(RelativeLayout.RIGHT_OF, R.id.k33)
            this.addRule(RelativeLayout.END_OF, R.id.k33)
        }
        ViewUtils5.setLayoutParams(tabs, params4)

        this.container.addView(this.contentView)

        this.panelConfig = this.filterOptions.factories.panelFactory(this.contentView!!, this.contentView!!.findViewById(R.id.vh5))
        disposables.add(this.panelConfig!!.getPresenter().subscribe(SubscriberLambda(this, 199), _0sks.LJ))
        this.contentView!!.apply {
            val recyclerView = this.findViewById<RecyclerView>(R.id.hih)
            recyclerView.layoutManager = ScrollCenterLayoutManager(this.context)
            val tabLayout = this.findViewById<TabLayoutView2>(R.id.hin)
            tabLayout.setTabMode(1)
            if (this@FilterPanelView.filterOptions.isCompact) {
                tabLayout.setTabMargin(4)
            } else {
                tabLayout.setTabMargin(12)
            }
            this@FilterPanelView.filterOptions.config.tabCallback?.let { it.invoke(tabLayout) }
            if (FeatureConfigHolder.INSTANCE.isCustomAnimatorEnabled) {
                (recyclerView.itemAnimator as? AnimatorItem)?.reuseEnabled = false
            }

            if (!this@FilterPanelView.filterOptions.config.flag) {
                disposables.add(this@FilterPanelView.panelConfig!!.getStateObservable()
                        .subscribe(RecyclerSubscriberLambda(recyclerView, this@FilterPanelView, 15), ListConverter.DEFAULT))
            }

            this@FilterPanelView.presenter = FilterController(this@FilterPanelView, FilterBinder(
                    this@FilterPanelView,
                    recyclerView,
                    this@FilterPanelView.lifecycleOwner,
                    this@FilterPanelView.selectionViewModel,
                    FilterListViewStateViewModel(this@FilterPanelView.lifecycleOwner, this@FilterPanelView.editorConfigProvider),
                    this@FilterPanelView.filterOptions.config.source,
                    this@FilterPanelView.filterOptions), tabLayout, categoryBinder)

            val scheduler = _0sks.LJ
            disposables.add(this@FilterPanelView.getPresenter().getFilterSelections().subscribe(
                    SubscriberLambda(this@FilterPanelView, 210),
                    scheduler))
            disposables.add(this@FilterPanelView.getPresenter().selectionSubject().subscribe(
                    SubscriberLambda(this@FilterPanelView, 211),
                    scheduler))
            disposables.add(this@FilterPanelView.getPresenter().visibilitySubject().subscribe(
                    SubscriberLambda(this@FilterPanelView, 212),
                    scheduler))
            disposables.add(this@FilterPanelView.getPresenter().enabledSubject().subscribe(
                    SubscriberLambda(this@FilterPanelView, 213),
                    scheduler))
            val view2 = this@FilterPanelView.contentView!!.findViewById<View>(R.id.tb4)
            this@FilterPanelView.filterOptions.config.tabsCallback?.let { it.invoke(view2) }
            this@FilterPanelView.seekBarView = this@FilterPanelView.filterOptions.factories.seekBarFactory(view2) as SeekBarView2?

            val seekBarView = this@FilterPanelView.seekBarView

            val flag: Boolean
            if (this@FilterPanelView.filterOptions.seekBarEnabled) {
                val getPresenter = this@FilterPanelView.getPresenter()
                if (getPresenter != null && getPresenter.getFilterSource() != null && this@FilterPanelView.selectedFilter != null) {
                    flag = true
                } else {
                    flag = false
                }
            } else {
                flag = false
            }

            seekBarView!!.setVisibility(flag)
            if (this@FilterPanelView.filterOptions.seekBarEnabled) {
                ViewUtils5.setOnSeekBarChangeListener(this@FilterPanelView.seekBarView!!.getSeekBar(), SeekBarListener5(this@FilterPanelView, 1))
            }
            val view3: View = this@FilterPanelView.contentView!!
            view3.apply {
                this@FilterPanelView.switchView = this@FilterPanelView.filterOptions.factories.switchFactory(this.findViewById(R.id.k33), this.findViewById(R.id.wb8))
                this@FilterPanelView.switchView!!.setEnable(this@FilterPanelView.filterOptions.enabled)
                if (this@FilterPanelView.filterOptions.enabled) {
                    this@FilterPanelView.switchView!!.setOnSwitchListener(ClickListenerLambda(this@FilterPanelView, 83))
                    ViewLayoutUtils3.observe(this@FilterPanelView.contentView!!.findViewById(R.id.k33))

                    (this@FilterPanelView.contentView!!.findViewById<View>(R.id.wb8))?.let { this@FilterPanelView.filterOptions.config.switchViewCallback?.invoke(it) }
                }
                this@FilterPanelView.guideView = this@FilterPanelView.filterOptions.factories.guideFactory(this@FilterPanelView.container.context, this@FilterPanelView.getPresenter())
                if (this@FilterPanelView.filterOptions.guideEnabled) {
                    this@FilterPanelView.guideView!!.start()
                    this@FilterPanelView.guideView!!.setListener(ClickListenerLambda(this@FilterPanelView, 84))
                }
                this@FilterPanelView.hintView = this@FilterPanelView.filterOptions.factories.hintFactory(this@FilterPanelView.contentView!!.findViewById(R.id.vl8))
                if (this@FilterPanelView.filterOptions.hintEnabled) {
                    this@FilterPanelView.hintView!!.setClickListener(ClickListenerLambda(this@FilterPanelView, 85))
                }
                this@FilterPanelView.panelConfig!!.clearState()
                this@FilterPanelView.bottomSheet = this@FilterPanelView.filterOptions.factories.bottomFactory(this@FilterPanelView.contentView!!.findViewById(R.id.hhd))
                this@FilterPanelView.bottomSheet.apply {
                    if (this@FilterPanelView.filterOptions.bottomEnabled) {
                        this!!.setClickListener(ClickListenerLambda(this@FilterPanelView, 82))
                    }
                }!!.setEnable(this@FilterPanelView.filterOptions.bottomEnabled)
            }
        }
    }

    override fun getFilterStates(): Observable4<FilterState6> {
        return this.panelConfig!!.getStateObservable()
    }

    override fun clearFilter() {
        this.setExpanded(false)
    }

    override fun applyFilter(filter: FilterBean?) {
        applyFilterParams(FilterOp(filter, false, false, 14))
    }

    override fun applyFilterParams(op: FilterOp) {
        this.getPresenter().applyFilter(op, false)
    }

    override fun setIntensity(f: Float) {
        if (this.filterOptions.isIconMode) {
            ViewUtils5.setAlpha(this.contentView!!.findViewById<AppCompatImageView>(R.id.k33), f)
        }
    }

    override fun resetIntensity() {
        this.setExpanded(true)
    }

    override fun setCategoryFilters(list: Map<EffectCategoryResponse, List<FilterBean>>) {
        val logger = AppLogger3.getLogger()
        val sb = StringBuilder()
        sb.append("viki filter, FilterView.setCategoryFilterList -> ret -> filterTable=")
        val collection = list.keys.map { it -> it.getName() }
        sb.append(collection)
        sb.append(", filter.size=")
        var filterCount = 0
        val iter = list.values
        for (item in iter) {
            val size = item.size
            filterCount += size
        }
        sb.append(filterCount)
        logger.d(sb.toString())
        var totalCount = 0
        val iter2 = list.values
        for (element2 in iter2) {
            val size = element2.size
            totalCount += size
        }

        if (totalCount == 0) {
            EffectReporter5.INSTANCE.reportEmpty("filter", true)
        }

        this.singleCategory = list.size <= 1
        if (this.singleCategory) {
            val getRefresh = this.refreshDelegate.value as FilterPanelTip
            getRefresh.register()
        }
        if (FeatureFlags119.INSTANCE.isPreloadEnabled()) {
            // Only the first five filters of the first category are preloaded.
            var index = 0
            val firstEntry = list.entries.firstOrNull()
            if (firstEntry != null) {
                val filters = firstEntry.value
                if (filters != null) {
                    for (item in filters) {
                        val next = index + 1
                        val filterBean: FilterBean = item
                        if (index < 5) {
                            this.editorConfigProvider().preloadFilter(filterBean)
                        }
                        index = next
                    }
                }
            }
        }

        this.getPresenter().setCategoryFilters(list)
    }

    override fun confirmFilter() {
        if (this.filterOptions.guideEnabled && this.presenter != null && this.guideView != null) {
            val tabs = this.getPresenter().getTabs()
            if (tabs is TabLayoutView2) {
                tabs.setScrollPosition(tabs.tabCount - 1, 0.0f, false, false)
            }
            this.guideView!!.notifyConfirmed()
        }
    }

    fun getPresenter(): FilterPresenter2 {
        return this.presenter ?: this.presenter!!
    }

    fun getSelectionObservable(): ObservableWrapper4<Any> {
        return ObservableWrapper4(this.selectionSubject)
    }

    override fun setCompareEnabled(z: Boolean) {
        this.bottomSheet!!.setEnable(z)
        if (this.filterOptions.isExpandable) {
            this.panelConfig!!.show()
        } else {
            this.panelConfig!!.dismiss()
        }
        if (this.singleCategory) {
            val getRefresh = this.refreshDelegate.value as FilterPanelTip
            getRefresh.resume()
        }
    }

    fun getFilterObservable(): Observable4<OptionalValue2<FilterOp>>? {
        return this.getPresenter()?.getFilterSelections()
    }

    fun setExpanded(z: Boolean) {
        if (this.filterOptions.enabled && this.expanded != z) {
            this.expanded = z
            this.switchView!!.setSwitchChecked(this.expanded)
            if (!this.expanded) {
                this.applyFilter(null)
            }

            this.getPresenter().setExpandedState(this.expanded)
            this.enabledSubject.onNext(!this.expanded)

        }
    }

    override fun hide() {
        if (this.filterOptions.isExpandable) {
            this.panelConfig!!.hide()
        } else {
            this.panelConfig!!.clearState()
        }
        currentTracker = null

        (this.resetDelegate.value as FilterPanelTip).cancel()
        (this.refreshDelegate.value as FilterPanelTip).cancel()

    }

    override fun getFilterTabs(): ObservableWrapper4<Any> {
        return ObservableWrapper4(this.visibilitySubject)
    }
}
