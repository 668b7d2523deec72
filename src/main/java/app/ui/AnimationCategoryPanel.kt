/*
 * Builds an animation panel that splits effects into In, Out and Combo categories, each shown as
 * one page of a view pager with a matching tab strip. createView inflates the layout, installs an
 * EffectCategoryModelAdapter, wires the tab and page listeners, and calls refreshCategories when
 * the visible flag is set. refreshCategories fills either categoryModels or categoryResponses,
 * depending on the adapter type, and hands them to the adapter; bindTabs then adds one tab per
 * category. bindTabs publishes the chosen category to the view model and the callback, while
 * getSelectedIndex and syncSelectedTab read the stored category state back to keep tab and page
 * aligned.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R

/**
 * effects is the source that the pager-adapter path filters by video_anim_type; list is passed to
 * the base class separately.
 */
class AnimationCategoryPanel(
    val scene: Scene,
    val parent: ViewGroup,
    private val config: EditEffectPanelConfig,
    name: String,
    val effects: List<Effect>,
    val callback: EffectPanelCallback2?,
    val selectionModel: DraftSession,
    val publishEditModel: VideoPublishEditModel,
    list: List<Effect>
) : BaseEffectPanel(config, name, list) {
    var tabLayout: TabLayoutView2? = null
    var viewPager: NoScrollViewPager? = null
    /**
     * refreshCategories, getCount and getPageEffectPoints all branch on whether this is an
     * EffectCategoryModelAdapter or an EffectCategoryPagerAdapter.
     */
    var pageAdapter: CategoryPagerAdapter2<*>? = null
    /**
     * Only the EffectCategoryPagerAdapter path fills this list, and only the model-adapter path
     * fills categoryModels; each refresh clears both lists before filling one of them.
     */
    val categoryResponses = mutableListOf<EffectCategoryResponse>()
    val categoryModels = mutableListOf<EffectCategoryModel>()

    /**
     * Holds the category state read by getSelectedIndex, syncSelectedTab and the pager adapter's
     * getPageEffectPoints and selectPage.
     */
    val editEffectViewModel: EditEffectVideoModel =
        ViewModelProvider5.of(scene).get(EditEffectVideoModel::class.java)

    val inflaterLazy = LazyFactory2.thisLazy {
        ViewUtils2.getLayoutInflater(parent.context)
    }

    /**
     * A missing state and a negative stored index both fall back to 0, so the first category is
     * the default; for example, a stored -1 gives 0.
     */
    fun getSelectedIndex(): Int {
        val indexFromVm = editEffectViewModel.getAnimCategoryState().value?.second ?: 0
        return indexFromVm.coerceAtLeast(0)
    }

    /**
     * Adds one custom TabItemView per category, in order, and marks a tab as selected while adding
     * it when its index equals the stored index.
     */
    fun bindTabs(categories: List<VideoAnimCategoryInfo>) {
        val selectedIndex = getSelectedIndex()
        categories.forEachIndexed { index, info ->
            val view = TabItemView(parent.context, null, 0).apply { setTabText(info.name) }
            tabLayout?.newTab()?.apply {
                useDefaultView = false
                customView = view
                updateView()
                tabLayout?.addTab(this, index == selectedIndex)
            }
        }
        // The selection is published only when the index is in range. With 3 categories and a
        // stored index of 5, no tab is selected, and neither the view model nor the callback is
        // told.
        if (selectedIndex < categories.size) {
            editEffectViewModel.getAnimCategorySelection().value =
                CategoryState(selectedIndex, ListProtector.get(categories, selectedIndex).key, null)
            callback?.onCategorySelected(
                CategoryState(selectedIndex, ListProtector.get(categories, selectedIndex).key, null)
            )
        }
    }

    /**
     * With the pager adapter this counts every effect, including any whose type matches no
     * category. Otherwise it sums each category page's item count, and a page not yet created
     * counts as 0.
     */
    override fun getCount(): Int {
        return if (pageAdapter is EffectCategoryPagerAdapter) {
            effects.size
        } else {
            (0 until categoryModels.size).sumOf { (pageAdapter?.getPageItemCount(it) ?: 0) }
        }
    }

    override fun getConfig(): EditEffectPanelConfig = config

    override fun getTitle(): String = ""

    /**
     * Runs only when the current adapter has no category data yet, so calls after a successful
     * fill do nothing. If the adapter is neither type, nothing happens.
     */
    override fun refreshCategories() {
        val isModelAdapter = pageAdapter is EffectCategoryModelAdapter && categoryModels.isNotEmpty()
        val isPagerAdapter = pageAdapter is EffectCategoryPagerAdapter && categoryResponses.isNotEmpty()

        if (isModelAdapter || isPagerAdapter) {
            // Already has data, skip refresh
        } else {
            // Model path: the categories are placeholders that carry only a name and a key. Out
            // and Combo are added only for editor pro or when AnimCategoryOrder is disabled, so
            // otherwise the panel has only In.
            if (pageAdapter is EffectCategoryModelAdapter) {
                categoryResponses.clear()
                categoryModels.clear()
                categoryModels.add(
                    EffectCategoryModel("", "", "", null, null, ArrayList(), ArrayList(), null, false, null).apply {
                        name = "In"
                        key = "in_video_anim"
                    }
                )
                if (config.isEditorPro || !AnimCategoryOrder.isEnabled()) {
                    categoryModels.add(
                        EffectCategoryModel("", "", "", null, null, ArrayList(), ArrayList(), null, false, null).apply {
                            name = "Out"
                            key = "out_video_anim"
                        }
                    )
                    categoryModels.add(
                        EffectCategoryModel("", "", "", null, null, ArrayList(), ArrayList(), null, false, null).apply {
                            name = "Combo"
                            key = "combo_video_anim"
                        }
                    )
                }
            } else if (pageAdapter is EffectCategoryPagerAdapter) {
                // Pager path: each response carries the effects whose video_anim_type extra equals
                // its key, so an effect with another value or no value lands in no category.
                val inCategory = EffectCategoryResponse(
                    "", "", "", null, null, null, null, ArrayList(), ArrayList(), null, ArrayList(), false, null
                ).apply {
                    name = "In"
                    key = "in_video_anim"
                    setTotalEffects(this@AnimationCategoryPanel.effects.filter {
                        EffectExtraUtils.getExtraValue(it, "video_anim_type") == "in_video_anim"
                    }.toMutableList())
                }
                val outCategory = EffectCategoryResponse(
                    "", "", "", null, null, null, null, ArrayList(), ArrayList(), null, ArrayList(), false, null
                ).apply {
                    name = "Out"
                    key = "out_video_anim"
                    setTotalEffects(this@AnimationCategoryPanel.effects.filter {
                        EffectExtraUtils.getExtraValue(it, "video_anim_type") == "out_video_anim"
                    }.toMutableList())
                }
                val comboCategory = EffectCategoryResponse(
                    "", "", "", null, null, null, null, ArrayList(), ArrayList(), null, ArrayList(), false, null
                ).apply {
                    name = "Combo"
                    key = "combo_video_anim"
                    setTotalEffects(this@AnimationCategoryPanel.effects.filter {
                        EffectExtraUtils.getExtraValue(it, "video_anim_type") == "combo_video_anim"
                    }.toMutableList())
                }
                categoryModels.clear()
                categoryResponses.clear()
                categoryResponses.add(inCategory)
                categoryResponses.add(outCategory)
                categoryResponses.add(comboCategory)
            }

            // The tabs are built from the same list that is handed to the adapter, so tab i
            // matches page i.
            if (pageAdapter is EffectCategoryModelAdapter) {
                (pageAdapter as EffectCategoryModelAdapter).setItems(categoryModels)
                val categories = ArrayList(categoryModels.map {
                    VideoAnimCategoryInfo(it.name, it.key)
                })
                bindTabs(categories)
            } else if (pageAdapter is EffectCategoryPagerAdapter) {
                (pageAdapter as EffectCategoryPagerAdapter).setItems(categoryResponses)
                val categories = ArrayList(categoryResponses.map {
                    VideoAnimCategoryInfo(it.name, it.key)
                })
                bindTabs(categories)
            }
        }
    }

    override fun createView(): View {
        // The layout is inflated first because the tab layout and the pager are looked up inside
        // it.
        locationView = ViewUtils2.inflate(
            ViewUtils2.getLayoutInflater(parent.context),
            R.layout.bzd,
            parent,
            false
        )

        tabLayout = requireLocationView().findViewById<TabLayoutView2>(R.id.auy)?.apply {
            // The tab strip is hidden under the same condition that makes refreshCategories build
            // only the In category.
            if (!config.isEditorPro && AnimCategoryOrder.isEnabled()) {
                val previousVisibility = visibility
                visibility = View.GONE
                VisibilityAnimator.animate(previousVisibility, View.GONE, this)
            }
        }

        viewPager = requireLocationView().findViewById(R.id.av3)
        parent.context
        // createView always installs the model adapter, so refreshCategories takes its
        // categoryModels branch after this.
        val adapter = EffectCategoryModelAdapter(scene, config, callback, selectionModel, publishEditModel, null)
        pageAdapter = adapter
        // Scroll events from a page's list are forwarded to the panel callback.
        adapter.recyclerListener = ThreeArgCallback<RecyclerView, Int, Int, Unit> { recyclerView, dx, dy ->
            callback?.onEffectListScrolled(recyclerView, dx, dy)
        }
        if (config.isEditorPro || AnimCategoryOrder.value > 0 && !AnimCategoryOrder.isEnabled()) {
            adapter.pendingPage = 44
        }

        // Stale child views are cleared before the adapter is attached.
        viewPager?.let {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
            it.removeAllViews()
        }
        viewPager?.setNoScroll(true)
        viewPager?.adapter = pageAdapter

        viewPager?.addOnPageChangeListener(PageChangeListener24(this, 5))

        tabLayout?.apply {
            layoutParams?.let { params ->
                if (params is ConstraintLayoutParams) {
                    // Aligns the tabs with the left edge of the centered grid, plus 17dp. For
                    // example, a screen width of 1080, an item width of 200, spacing of 20 and 4
                    // columns give (1080 - 880) / 2 = 100 px before the dp offset.
                    params.marginStart =
                        (ScreenUtils6.getScreenWidth() - (config.itemWidth + config.itemSpacingHorizon) * config.columnNum) / 2 +
                            DpUtils.dp(17.0).toInt()
                }
            }
            // Old tabs are removed so that bindTabs starts again at index 0.
            removeAllTabs()
            setHideIndicatorView(true)
            addOnTabSelectedListener(TabSelectListener9(this@AnimationCategoryPanel))
        }

        // Categories and tabs are filled now only when the panel is flagged visible; otherwise
        // refreshCategories has to run later.
        if (isVisibleFlag) {
            refreshCategories()
        }

        val view = requireLocationView()
        // The view was inflated without attaching, so it is added to parent here, and the caller
        // must not add it again.
        parent.addView(view)
        locationView = view
        return view
    }

    /**
     * Moves the tab and the pager only when the stored index (-1 if absent) is valid and differs
     * from the current page, or when there is no pager. For example, a stored 2 while page 0 is
     * showing selects tab 2 and animates to page 2. The current page is then always reported to
     * the adapter, which passes the sync on to that page.
     */
    override fun syncSelectedTab() {
        val index = editEffectViewModel.getAnimCategoryState().value?.second ?: -1
        val pager = viewPager
        if (index >= 0 && (pager == null || index != pager.currentItem)) {
            tabLayout?.let { it.selectTab(it.getTabAt(index)) }
            viewPager?.setCurrentItem(index, true)
        }

        viewPager?.let { pageAdapter?.notifyPageSelected(it.currentItem) }
    }
}
