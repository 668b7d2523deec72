/*
 * Shows resource items in a tabbed pager whose pages are grids, with a top bar that slides away
 * and back as a page's list scrolls. onCreateView inflates the layout, binds the views and builds
 * the pager adapter. onViewCreated then attaches listeners and subscribes to ResourcePagerStates
 * properties, in that order. Subclasses supply the item view holders. PagerScrollListener2 and
 * showTopBar share topBarAnimator and topBarVisible to move the bar.
 */
package app.ui

import Y.ACListenerS148S0100000_30
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS592S0100000_30
import unnamed.CurveFeatureFlags

/**
 * RESOURCE_ITEM_VIEW_HOLDER is the holder type that subclasses create. ACTIONS supplies the
 * dependency and defaultPageSize handed to the pager adapter.
 */
abstract class ResourcePagerScene<RESOURCE_ITEM_VIEW_HOLDER : RecyclerView.ViewHolder, ACTIONS : ListCallbacks3> :
    BaseFragment2<ResourcePagerStates, ACTIONS>() {

    // Views
    var tabLayout: TabLayout3? = null
    var emptyStateView: View? = null
    var actionButton: ActionButton? = null
    /**
     * selectTab resets this to false after smoothly selecting a tab.
     */
    var ignoreTabSelection: Boolean = false
    var tabContainerView: View? = null
    var topBarView: View? = null
    var loadingView: View? = null
    var retryIcon: TuxIconView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Created in onCreateView; bindListeners attaches the scroll listener to it, so it must exist
     * before bindListeners runs.
     */
    var pagerAdapter: FeedPagerHost<RESOURCE_ITEM_VIEW_HOLDER>? = null
    var viewPager: BaseSwipeViewPager? = null
    var gridHelper: TemplateListPanel? = null

    // Top bar animation
    var topBarAnimator = AnimatorSet()
    /**
     * showTopBar sets this to true and the listener's hide path sets it to false. The listener
     * re-shows the bar at list offset 0 only while it is false.
     */
    var topBarVisible = true

    // ===== Abstract methods =====
    abstract fun createItemViewHolder(parent: ViewGroup): RESOURCE_ITEM_VIEW_HOLDER
    /**
     * Subclass hooks; the scene passes itself to ResourceItemViewHolderFactory and
     * ResourceItemBindAdapter when building the pager adapter.
     */
    abstract fun bindItemViewHolder(holder: RESOURCE_ITEM_VIEW_HOLDER, data: ResourceItemData)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        // The feature flag picks one of two layouts, so both layouts must contain every id looked
        // up below.
        val layoutRes = if (CurveFeatureFlags.isEnabled()) R.layout.fsg else R.layout.fsf
        val rootView = ViewUtils5.inflate(
            ViewUtils5.createThemedContext(requireSceneContext()),
            layoutRes,
            container,
            false
        )
        ViewUtils5.setViewVisibility(8, rootView)

        // Bind views
        emptyStateView = rootView.findViewById(R.id.pf2)
        topBarView = rootView.findViewById(R.id.w_g)
        // pc4 starts visible, matching topBarVisible starting true.
        rootView.findViewById<View>(R.id.pc4)?.let { ViewUtils5.setViewVisibility(0, it) }

        // Setup recycler view grid
        recyclerView = rootView.findViewById(R.id.n3k)
        val helper = TemplateListPanel(requireSceneContext(), recyclerView)
        gridHelper = helper
        val itemWidth = DimensionUtils2.toPx(DpConverter2.dp(64))
        val spacing = DimensionUtils2.toPx(DpConverter2.dp(12))
        // The grid may use 3 to 4 columns of width toPx(dp(64)) with spacing of at least
        // toPx(dp(12)). The span count starts at 3, and the adapter is refreshed so the grid lays
        // out with that count.
        helper.maxColumns = 4
        helper.minColumns = 3
        helper.itemWidth = itemWidth
        helper.panelPadding = 0
        helper.minSpacing = spacing
        (helper.layoutManager.value as GridLayoutManager).spanCount = 3
        helper.panelAdapter.notifyDataSetChanged()

        tabContainerView = rootView.findViewById(R.id.gxe)
        actionButton = rootView.findViewById(R.id.cil)
        tabLayout = rootView.findViewById(R.id.wal)
        loadingView = rootView.findViewById(R.id.h1d)
        retryIcon = rootView.findViewById(R.id.jl7)

        rootView.findViewById<View>(R.id.umq)?.let { ViewUtils5.setViewVisibility(8, it) }
        loadingView?.let { ViewUtils5.setViewVisibility(8, it) }
        tabLayout?.setSupportCustomIndicator(false)

        viewPager = rootView.findViewById(R.id.viewpager)
        pagerAdapter = FeedPagerHost(
            viewPager = viewPager,
            owner = requireSceneContext(),
            dependency = actions(),
            itemViewHolderFactory = ResourceItemViewHolderFactory(this),
            bindAdapter = ResourceItemBindAdapter(this),
            itemCount = actions().defaultPageSize
        )
        viewPager?.adapter = pagerAdapter
        // The cast throws ClassCastException if the inflated root is not a ViewGroup.
        return rootView as ViewGroup
    }

    /**
     * Final so the order stays fixed: listeners are attached before the state subscriptions start,
     * and subclasses change behaviour through the two open methods.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeState()
    }

    // ===== Event binding =====
    open fun bindListeners() {
        // The tab layout gets a listener that holds this scene; the pager gets one listener that
        // holds the tab layout and one that holds the scene.
        tabLayout?.addOnTabSelectedListener(ViewPagerSelectionListener(this))

        viewPager?.let { pager ->
            pager.addOnPageChangeListener(PageChangeListener23(tabLayout))
            pager.addOnPageChangeListener(PageChangeListener22(this, 4))
        }

        tabContainerView?.let {
            // Clicks on the tab container go to a no-op listener.
            ViewUtils5.setClickListener(NoOpClickListener65.INSTANCE, it)
        }
        actionButton?.let {
            ViewUtils5.setActionListener(it, ACListenerS148S0100000_30(this, 196))
        }
        // This is an assignment, so a repeated bindListeners call still leaves a single scroll
        // listener.
        pagerAdapter?.scrollListener = PagerScrollListener2(this)
    }

    // ===== State observation =====
    open fun observeState() {
        // Each property is observed only while the scene is at least STARTED.
        stateHolder().select(ShowStateProperty2.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 347)
        )
        stateHolder().select(ResourcePageListProperty.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 348)
        )
        stateHolder().select(CategoryListProperty.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 349)
        )
        stateHolder().select(CurSelectedPageIndexProperty.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 350)
        )
        stateHolder().select(CurSelectedItemIdProperty.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 341)
        )
        stateHolder().select(ShowLoadingProperty5.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 342)
        )
        stateHolder().select(ShowNetErrorPageProperty.INSTANCE).observeWithState(
            this,
            Lifecycle.State.STARTED,
            AwS592S0100000_30(this, 343)
        )
        // These three go through bindState instead of select and observeWithState.
        bindState(this, stateHolder(), ResetMobStateProperty.INSTANCE, AwS592S0100000_30(this, 344))
        bindState(this, stateHolder(), ScrollToSelectedItemProperty2.INSTANCE, AwS592S0100000_30(this, 345))
        bindState(this, stateHolder(), CallItemShowProperty2.INSTANCE, AwS592S0100000_30(this, 346))
    }

    // ===== Actions =====
    fun showTopBar() {
        // The flag is set before the view lookup, so it reads true even when mView or the bar is
        // missing.
        topBarVisible = true
        topBarAnimator.cancel()
        topBarAnimator = AnimatorSet()
        val topBar = mView?.findViewById<View>(R.id.w_g)
        // No animation runs when the bar is already at alpha 1 and translationY 0, although any
        // running animation was still cancelled above.
        if (topBar != null && (topBar.alpha != 1f || topBar.translationY != 0f)) {
            val alphaAnim = ObjectAnimator.ofFloat(topBar, "alpha", topBar.alpha, 1f).apply {
                duration = 200L
                setInterpolator(LinearInterpolator())
            }
            val translationAnim = ObjectAnimator.ofFloat(topBar, "translationY", topBar.translationY, 0f).apply {
                duration = 200L
                setInterpolator(InterpolatorFactory3.createInterpolator())
            }
            topBarAnimator.play(translationAnim).with(alphaAnim)
            topBarAnimator.start()
        }
        // pc4 is made visible whether or not an animation started.
        mView?.findViewById<View>(R.id.pc4)?.let { ViewUtils5.setViewVisibility(0, it) }
    }

    fun updateSelectedItem(itemId: ResourceItemId?) {
        // Changes the items of the current state's list in place rather than producing a new
        // state.
        val pageList = stateHolder().value.resourcePageList
        if (pageList != null) {
            // An item matches when curSelectedEffectId equals its effect's effectId or id, or when
            // curSelectedResId equals its resourceId. For example, ResourceItemId("a", null)
            // selects every item whose effectId or id is "a". A null itemId clears all items, and
            // several items can end up selected.
            pageList.forEach { page ->
                page.resourceList.forEach { item ->
                    item.selected = false
                    // A null selected id never counts as a match.
                    if (itemId?.curSelectedEffectId != null && item.effect?.effectId == itemId.curSelectedEffectId) {
                        item.selected = true
                    } else if (itemId?.curSelectedEffectId != null && item.effect?.id == itemId.curSelectedEffectId) {
                        item.selected = true
                    } else if (itemId?.curSelectedResId != null && item.effect?.resourceId == itemId.curSelectedResId) {
                        item.selected = true
                    }
                }
            }
        }
    }

    fun selectTab(index: Int) {
        // When getTabAt returns null, nothing changes, and ignoreTabSelection keeps its value.
        val tab = tabLayout?.getTabAt(index)
        if (tab != null) {
            tabLayout?.smoothSelectTab(tab, true)
            ignoreTabSelection = false
        }
    }
}
