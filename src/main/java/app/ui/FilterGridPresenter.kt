/*
 * Drives a RecyclerView filter grid. submitCategories flattens categorized filters into the inner
 * adapter and hands separator positions to the wrapping adapter; lookups turn a data index into a
 * wrapper position before scrolling. Selection requests go to filterApplyHelper when one is
 * present; otherwise they update selectedFilter, call stateCallback for the old and new filter,
 * and emit on the selected and op subjects. Every data emission from either helper, and every
 * scroll, re-reports the current selection with an unknown state.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

open class FilterGridPresenter(
    private val owner: LifecycleOwner,
    private val view: RecyclerView,
    private val filterApplyHelper: IFilterApplyHelper?,
    private val unifiedFilterHelper: IFilterAdapterHelper?,
    controller: FilterItemController,
    segmentViewController: FilterSegmentViewController,
    protected val config: FilterGridConfig,
    providedStateCallback: ((FilterDataSource, FilterBean?, FilterState) -> Unit)?
) : FilterDataSource {

    private val stateCallback = providedStateCallback

    /**
     * Written only by applyFilterOpWithSubject, so it is not updated when filterApplyHelper
     * handles the selection.
     */
    protected var selectedFilter: FilterBean? = null

    //----------------------------------------------------------列表数据-----------------------------------------------
    // 直接通过 Adapter 管理的滤镜数据
    private val options = StoryFilterPanelAdapter(this)

    // 包装 options 来处理分隔符
    private val adapter: PlaceholderAdapterB =
        PlaceholderAdapterB(this, options)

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
        // 设置 RecyclerView 相关属性
        if (view is IItemDecorationCallback) {
            // Border and margin are set only when the view implements IItemDecorationCallback; the
            // margin is config.defaultWidth in dp, converted to whole pixels, and is skipped when
            // there is no context.
            view.itemShowBorder = config.IonBoundary
        }
        view.context?.let { context ->
            if (view is IItemDecorationCallback) {
                view.setItemMargin(
                    DisplayUtils.dpToPx(config.defaultWidth, context)
                        .toInt()
                )
            }
        }
        // The wrapper, not options, backs the list, which is why lookups convert indices with
        // toAdapterPosition.
        view.adapter = adapter

        // 监听数据变化
        unifiedFilterHelper?.getFetchedEffects()?.let { data ->
            data.observe(owner) { onDataChanged(it) }
        }
        // Both helpers may be observed at once; each emission reports the selection with
        // FILTER_STATE_UNKNOWN and ignores the list it carries.
        filterApplyHelper?.getFetchedEffects()?.let { data ->
            data.observe(owner) { onDataChanged(it) }
        }
        // Fires on every scroll step, so stateCallback can run many times during one fling.
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                stateCallback?.invoke(
                    this@FilterGridPresenter,
                    getSelectedFilterItem(),
                    FilterState.FILTER_STATE_UNKNOWN
                )
            }
        })
    }

    final override fun getSelectedFilterItem(): FilterBean? {
        return selectedFilter
    }

    /**
     * autoUse is ignored here. With filterApplyHelper present the op is delegated and the method
     * returns, so selectedFilter, stateCallback and the subjects are left untouched.
     */
    final override fun selectFilterWithOp(filterOp: FilterOp, autoUse: Boolean) {
        previewFilter(filterOp.filter)
        filterApplyHelper?.let {
            it.doFilterAction(filterOp)
            return
        }
        applyFilterOpWithSubject(filterOp)
    }

    /**
     * Returns early only when both the new and old filters are null. Otherwise the op subject
     * always emits, but stateCallback (old, then new) and the selected subject run only when
     * isSameFilter reports a difference; re-selecting the same filter emits just the op.
     */
    private fun applyFilterOpWithSubject(op: FilterOp) {
        val fl = op.filter
        previewFilter(fl)

        val old = selectedFilter
        if (fl == null && old == null) return // 都为空，无需处理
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
     * Scrolls directly to the match without deferring for layout and does not change
     * selectedFilter.
     */
    final override fun selectFilter(filter: FilterBean?) {
        findAndNotify(filter) {
            view.scrollToPosition(it)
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
            view.scrollToPosition(it)
        }
    }

    final override fun submitCategories(data: Map<EffectCategoryResponse, List<FilterBean>>) {
        // 1. 先将数据平铺到 dataList 中，同时记录需要插入分隔符的位置
        val dataForUI = mutableListOf<FilterBean>()
        val separatorPositions = mutableListOf<Pair<Int, Unit>>()
        // A separator goes after the last item of each non-empty category except the final map
        // entry; for sizes 3, 0, 2 the flattened list holds 5 items and only position 2 is
        // recorded.
        data.entries.forEachIndexed { index, (_, value) ->
            dataForUI.addAll(value)
            if (index < data.size - 1 && value.isNotEmpty()) {
                separatorPositions.add(Pair(dataForUI.size - 1, Unit))
            }
        }

        // Only the first case-insensitive normal match moves to index 0; the separator positions
        // recorded above are passed on unchanged.
        if (config.removePlaceHolder) {
            // 将第一个预设占位的滤镜(normalItems)塞在第一个位上
            val normalItems = dataForUI.firstOrNull {
                it.enName.equals("normal", true)
            }
            if (normalItems != null) {
                dataForUI.remove(normalItems)
                dataForUI.add(0, normalItems)
            }
        }

        // 2. 直接构造 Pair 列表并传给 Adapter
        val pairList = dataForUI.map {
            Pair(it, filterStates[it] ?: FilterState.FILTER_STATE_UNKNOWN)
        }
        options.setItems(pairList)

        // 3. 通知分隔符适配器更新分隔符位置
        adapter.updateSeparatorPositions(separatorPositions)

        // The helper gets filters in map iteration order, not the reordered display order.
        unifiedFilterHelper?.updateFilterStates(data.flatMap { it.value })
    }

    /**
     * Does nothing for a null filter or when no row matches; action receives the wrapper position,
     * not the data index.
     */
    private fun findAndNotify(filter: FilterBean?, action: (Int) -> Unit) {
        if (filter == null) return

        // 简单的全匹配查找
        val index = adapterData.indexOfFirst {
            DefaultFilterProvider.isSameFilter(filter, it.first)
        }

        // 找到后以适配器位置回调
        if (index >= 0) {
            action(adapter.toAdapterPosition(index))
        }
    }

    // 直接访问 Adapter 的数据
    private val adapterData: ArrayList<Pair<FilterBean?, FilterState>>
        get() = options.getData()
}
