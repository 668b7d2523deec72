/*
 * Builds the sticker category tab strip from the view model's category LiveData and keeps it in
 * step with a category pager. On construction it wires the tab-select, page-change and tab-click
 * listeners and observes the categories. It loads them at once unless preview mode defers loading
 * to onPanelOpened. setCategories rebuilds every tab through the subclass's createTabView and
 * reselects the view model's saved index when selection is enabled. User tab clicks are
 * timestamped, published on tabClickSubject and forwarded to the pager, while
 * StickerTabSelectListener publishes selections on selectedSubject.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.absetting.EffectDiscoveryButtonMovedToRightExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

abstract class AbstractStickerTabs<TabView>(
    val tabLayout: TabLayout3,
    val hostActivity: HostActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val configure: StickerViewConfigure,
    private val pagerController: CategoryPagerController,
    val requiredState: StickerRequired,
    val viewModel: StickerViewModel,
    val panelConfig: PanelConfig8<TabView, *>
) : StickerCategoryPresenter {

    /**
     * StickerTabSelectListener feeds this with (category, index) pairs, but only when the
     * selection flag is true.
     */
    val selectedSubject: BehaviorSubject2<Pair<EffectCategoryModel, Int>> = BehaviorSubject2()

    /**
     * Set only in onPanelOpened; while it is false and preview mode is on, no categories have been
     * requested.
     */
    private var categoriesLoaded = false
    /**
     * Mirrors the list last passed to setCategories; StickerTabSelectListener looks up the
     * selected tab's category here by its position.
     */
    val categories = mutableListOf<EffectCategoryModel>()
    private val tabClickSubject: Subject<Pair<EffectCategoryModel, Int>> =
        Subject<Pair<EffectCategoryModel, Int>>()

    //状态回调，内置的
    val selectionObservable get() = ObservableWrapper(selectedSubject)

    //状态回调，用户点击
    val tabClickObservable get() = ObservableWrapper(tabClickSubject)

    init {
        // The cast requires every instance to be a StickerCategoryTabs; any other subclass throws
        // ClassCastException during construction.
        tabLayout.addOnTabSelectedListener(StickerTabSelectListener(this as StickerCategoryTabs))
        pagerController.addPageChangeListener(
            PageChangeListener23(tabLayout)
        )

        viewModel.categoriesLiveData()
            .observe(lifecycleOwner, Observer { setCategories(it) })

        tabLayout.setOnTabClickListener(StickerTabClickListener)

        // categoriesLoaded is still false when init runs, so this loads only when preview is
        // disabled; with preview enabled, the first load waits for onPanelOpened.
        if (!FeatureConfigHolder.performanceConfig.isPreviewEnabled() || categoriesLoaded) {
            viewModel.loadCategories()
        }
    }

    override fun onPanelOpened() {
        // Performs the deferred first load once: it applies any categories already held in the
        // LiveData, then requests a fresh load.
        if (FeatureConfigHolder.performanceConfig.isPreviewEnabled() && !categoriesLoaded) {
            categoriesLoaded = true
            viewModel.categoriesLiveData().value?.let { setCategories(it) }
            viewModel.loadCategories()
        }
        // A pending keyword is searched without force and then cleared, so it runs once per
        // opening; the clear happens even when nothing was pending.
        viewModel.pendingSearchKeyword()?.let { keyword ->
            search(keyword, false)
        }
        viewModel.clearPendingSearch()
    }

    override fun observeTabIndex() = pagerController.observeTabIndex()

    override fun setCategories(items: List<EffectCategoryModel>) {
        pagerController.setCategories(items)
        categories.clear()
        categories.addAll(items)

        if (configure.isTabModeRelatedToTabCount) {
            TabLayoutHelper.configureTabs(tabLayout,items.size)
        }

        // Selection is suppressed unless the flag is exactly true, so a null value counts as
        // disabled.
        val suppressSelection = viewModel.getSelectionEnabledLiveData().value != true

        // Tabs are rebuilt from scratch on every category update, and each new tab starts with
        // isSelected false.
        tabLayout.removeAllTabs()
        // Both branches build identical tabs; the experiment branch differs only in passing the
        // total category count to addTab.
        if (EffectDiscoveryButtonMovedToRightExperiment.isEnabled()) {
            items.forEachIndexed { index, model ->
                val tabView =
                    createTabView(
                        hostActivity,
                        model,
                        index,
                        { category, position -> onTabClicked(position, category) }
                    )
                val tab = tabLayout.newTab().apply {
                    isSelected = false
                    customView = tabView
                    bindView()
                }
                tabLayout.addTab(tab, false, items.size)
            }
        } else {
            items.forEachIndexed { index, model ->
                val tabView =
                    createTabView(
                        hostActivity,
                        model,
                        index,
                        { category, position -> onTabClicked(position, category) }
                    )
                val tab = tabLayout.newTab().apply {
                    isSelected = false
                    customView = tabView
                    bindView()
                }
                tabLayout.addTab(tab, false)
            }
        }

        // Example: with selection enabled and a saved index of 2 among five categories, the third
        // tab is selected, which triggers StickerTabSelectListener; if getTabAt returns null,
        // nothing is selected.
        if (!suppressSelection) {
            val initialIndex = viewModel.getSelectedTabIndex()
            tabLayout.getTabAt(initialIndex)?.select()
        }
    }

    override fun selectEffect(effect: Effect) = pagerController.selectEffect(effect)

    override fun setInteractive(interactive: Boolean) = pagerController.setInteractive(interactive)

    override fun selectTab(index: Int) = pagerController.selectTab(index)

    /**
     * Records the click time in the data manager before publishing (category, index) to click
     * observers and moving the pager to that index.
     */
    fun onTabClicked(index: Int, model: EffectCategoryModel) {
        requiredState.stickerDataManager.let { it.cacheTabLastClickTime = System.currentTimeMillis() }
        tabClickSubject.onNext(model to index)
        selectTab(index)
    }

    override fun search(query: String, force: Boolean) = pagerController.search(query, force)

    abstract fun createTabView(
        activity: HostActivity,
        model: EffectCategoryModel,
        index: Int,
        callback: (EffectCategoryModel, Int) -> Unit
    ): View

    abstract fun reportTabExposure(model: EffectCategoryModel)

}
