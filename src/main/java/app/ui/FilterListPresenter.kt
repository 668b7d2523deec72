/*
 * Presents categorized filters in a RecyclerView through FilterPanelAdapter wrapped by
 * PlaceholderAdapterA, which maps data indices to list positions for scrolling. submitCategories
 * flattens the categories, records separator positions, can move the normal filter to the front,
 * and syncs every filter to filterAdapterHelper. Lookups try an exact match first, with an
 * optional same-categoryKey check, then fall back to a similar match; they may skip scrolling near
 * either end of a LinearLayoutManager list. Selection goes to filterApplyHelper when present;
 * otherwise applyFilterOpWithSubject records it and emits on the subjects.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

/**
 * Selection and refresh notices go through stateCallback, and selection changes also reach the
 * selected flow; selectedFilter changes only on the
 * path without filterApplyHelper.
 */
open class FilterListPresenter(
    private val owner: LifecycleOwner,
    private val view: RecyclerView,
    protected val config: FilterPanelConfig,  //包含item间距、是否显示边框等配置
    private val options: FilterOptions?, //控制查找时是否校验分类、是否在列表两端避免滚动
    panelView: FilterPanelView,
    private val filterApplyHelper: IFilterApplyHelper?,  //通过这个来应用选中的滤镜
    private val filterAdapterHelper: IFilterAdapterHelper?,
    providedStateCallback: ((FilterDataSource, FilterBean?, FilterState) -> Unit)?
) : FilterDataSource {

    private val stateCallback = providedStateCallback

    protected var selectedFilter: FilterBean? = null

    //----------------------------------------------------------列表数据-----------------------------------------------
    // 直接通过 Adapter 管理的滤镜数据
    private val adapter = FilterPanelAdapter(this)

    // 分隔符适配器，包装 adapter 来处理分隔符
    private val gridAdapter: PlaceholderAdapterA =
        PlaceholderAdapterA(this, adapter)

    // 滤镜状态映射表
    private var filterStates: Map<FilterBean, FilterState> = kotlin.collections.emptyMap()

    //---------------------------------------------------------数据流动事件-----------------------------------------------

    // 选中滤镜的数据流
    private val selectedSubject = Subject<FilterBean?>()

    // 滤镜操作数据流
    private val opSubject = Subject<OptionalValue<FilterOp>>()

    // 列表变化数据流
    private val changeSubject = Subject<FilterBean?>()

    // 数据变化回调
    private val onDataChanged = { _: List<EffectCategoryResponse?> ->
        stateCallback?.invoke(this, getSelectedFilterItem(), FilterState.FILTER_STATE_UNKNOWN)
    }

    // 初始化
    init {
        if (view is IItemDecorationCallback) {
            // Border and margin apply only when the view implements IItemDecorationCallback; the
            // margin is config.ivOptions in dp turned into whole pixels, and it is skipped without
            // a context.
            view.itemShowBorder = config.IonBoundary
        }
        view.context?.let { context ->
            if (view is IItemDecorationCallback) {
                view.setItemMargin(
                    DisplayUtils.dpToPx(
                        config.ivOptions,
                        context
                    ).toInt()
                )
            }
        }
        // Because this wrapper backs the list, lookups convert indices with
        // gridAdapter.toAdapterPosition.
        view.adapter = gridAdapter //以GridAdapter为适配器

        filterAdapterHelper?.getFetchedEffects()?.let { data ->
            data.observe(owner) { onDataChanged(it) }
        }
        // Both helpers can feed the same callback; the emitted list itself is ignored.
        filterApplyHelper?.getFetchedEffects()?.let { data ->
            data.observe(owner) { onDataChanged(it) }
        }
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                stateCallback?.invoke(
                    this@FilterListPresenter,
                    getSelectedFilterItem(),
                    FilterState.FILTER_STATE_UNKNOWN
                )
            }
        })
    }

    // 列表尚未完成布局时，延后再滚动
    private fun scrollToPosition(position: Int) {
        // A zero width means the view has not been measured yet, so the scroll is queued with post
        // instead of being issued now.
        if (view.width == 0) {
            view.post { view.scrollToPosition(position) }
            return
        }
        view.scrollToPosition(position)
    }

    final override fun getSelectedFilterItem(): FilterBean? {
        return selectedFilter
    }

    /**
     * Always overwrites selectedFilter and emits the op, even when old and new are both null;
     * stateCallback (old, then new) and the selected subject run only when isSameFilter reports a
     * change.
     */
    private fun applyFilterOpWithSubject(op: FilterOp) {
        val fl = op.filter
        previewFilter(fl)

        val old = selectedFilter
        selectedFilter = fl

        val notify = { f: FilterBean? ->
            stateCallback?.invoke(this, f, FilterState.FILTER_STATE_SELECTED)
        }

        if (!DefaultFilterProvider.isSameFilter(fl, old)) {
            notify.invoke(old)
            notify.invoke(fl)
            selectedSubject.onNext(fl)
        }
        opSubject.onNext(OptionalValue.of(op))
    }

    final override fun getSelectedFlow(): EventStream<FilterBean?> {
        return Observable4(selectedSubject)
    }

    /**
     * Scrolls to the match without changing selectedFilter.
     */
    final override fun selectFilter(filter: FilterBean?) {
        findAndNotify(filter) {
            scrollToPosition(it)
        }
    }

    final override fun getChangeFlow(): EventStream<FilterBean?> {
        return Observable4(changeSubject)
    }

    final override fun setFilterSelected(filter: FilterBean?, autoUse: Boolean) {
        selectFilterWithOp(FilterOp(filter), autoUse)
    }

    final override fun getOpFlow(): EventStream<OptionalValue<FilterOp>> {
        return Observable4(opSubject)
    }

    final override fun previewFilter(filter: FilterBean?) {
        findAndNotify(filter) {
            scrollToPosition(it)
        }
    }

    /**
     * With filterApplyHelper present, autoUse resets its viewport before the op is applied, and
     * the method returns without touching selectedFilter or the subjects; on the other path
     * autoUse has no effect.
     */
    final override fun selectFilterWithOp(filterOp: FilterOp, autoUse: Boolean) {
        previewFilter(filterOp.filter)
        filterApplyHelper?.let {
            if (autoUse) {
                it.resetViewport()
            }
            it.doFilterAction(filterOp)
            return
        }
        applyFilterOpWithSubject(filterOp)
    }

    final override fun submitCategories(data: Map<EffectCategoryResponse, List<FilterBean>>) {
        // 1. 先将数据平铺到 dataList 中，同时记录需要插入分隔符的位置
        val dataList = mutableListOf<FilterBean>() // dataList从空的开始塞，填满所有的分组内容
        val separatorPositions = mutableListOf<Pair<Int, Unit>>() // 指记录在哪些位置的分组的末端添加分隔符
        // For category sizes 2, 3, 0 the flattened list holds 5 items and separators are recorded
        // at 1 and 4; the final entry never adds one.
        data.entries.forEachIndexed { index, (_, value) ->
            dataList.addAll(value)
            if (index < data.size - 1 && value.isNotEmpty()) {
                //当分组非空且不是最后一组时，在其末端记录一个分隔符
                separatorPositions.add(Pair(dataList.size - 1, Unit))
            }
        }

        // Only the first case-insensitive normal match moves to index 0, and the separator
        // positions above are not shifted to follow it.
        if (config.removePlaceHolder) {
            // 将第一个normalItems塞在第一个位上
            val normalItems = dataList.firstOrNull {//判断是否有normal滤镜
                it.enName.equals("normal", true)
            }
            if (normalItems != null) {
                dataList.remove(normalItems)
                dataList.add(0, normalItems)
            }
        }

        // 2. 直接构造 Pair 列表并传给 Adapter
        val pairList = dataList.map {
            // 当前正在展示列表的内容
            Pair(it, filterStates[it] ?: FilterState.FILTER_STATE_UNKNOWN)
        }
        adapter.setItems(pairList)

        // 3. 通知分隔符适配器更新分隔符位置
        gridAdapter.updateSeparatorPositions(//为分组末位设置分隔符
            separatorPositions
        )

        // 3.5 将全部滤镜同步给 helper
        filterAdapterHelper?.let { helper ->
            val allFilters = mutableListOf<FilterBean>()
            // Filters reach the helper in map order, not the reordered display order.
            data.forEach { (category, filters) ->
                allFilters.addAll(filters)
            }
            helper.updateFilterStates(allFilters)
        }
    }

    private fun findAndNotify(filter: FilterBean?, action: (Int) -> Unit) {
        if (filter == null) return

        // 1. 先尝试精确匹配 (包含 Key)
        var index = adapterData.indexOfFirst {
            // With matchCategoryKey true a row must also share categoryKey; with null options or a
            // false flag, isSameFilter alone decides.
            DefaultFilterProvider.isSameFilter(filter,
                it.first
            ) && (if (options?.matchCategoryKey == true) //如果设置了精准选中
                    filter.categoryKey == it.first?.categoryKey
                else true)
        }

        // 2. 如果精确匹配失败 (Index == -1)，降级查找宽松匹配的项
        if (index == -1) {
            // The fallback scans every row with isSimilarFilter; if that also fails, no scroll
            // happens.
            index = adapterData.indexOfFirst { DefaultFilterProvider.isSimilarFilter(filter,
                it.first
            ) }
            if (index == -1) return
        }

        if (index >= 0) {
            // With first 0 and last 6 the midpoint is 3, so index 2 counts as on top and is not
            // scrolled to. With 20 rows, first 13 and last 19, index 17 is 2 from the end, which
            // is within 3, so it counts as on end. A non-linear layout manager yields 0 for both
            // positions, so only index 0 is held back.
            if (options?.avoidEdgeScroll == true) {
                // 列表已在顶端或末端且目标位于半屏以内时不滚动
                val first = (view.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                val last = (view.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
                val isOnTop = index <= (last + first) / 2 && first == 0
                val layoutManager = view.layoutManager
                // Requires the last fully visible position to be the layout manager's final item;
                // the distance is measured against the inner adapter's count, not the wrapper's.
                val isOnEnd = (layoutManager is LinearLayoutManager &&
                        layoutManager.itemCount == (last + 1) &&
                        adapter.itemCount - 1 - index <= (last - first) / 2)
                if (!isOnTop && !isOnEnd) {
                    action(gridAdapter.toAdapterPosition(index))
                }
            } else {
                action(gridAdapter.toAdapterPosition(index))
            }
        }
    }

    // 直接访问 Adapter 的数据
    private val adapterData: ArrayList<Pair<FilterBean?, FilterState>>
        get() = adapter.getData()
}
