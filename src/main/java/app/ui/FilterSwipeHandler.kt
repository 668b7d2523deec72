/*
 * Turns horizontal drags and flings into filter changes over a list that stops at both ends,
 * optionally narrowed to the filters whose category key categoryFilter accepts. filterAt,
 * filterList and currentIndex each rebuild that narrowed list from editorConfig's filter info on
 * every call, and fall back to FilterListHelper when categoryFilter is null. onFling and
 * onFilterScroll are built on these three. onFling first lets the host's flingInterceptor claim
 * the gesture, then sets targetFilter and starts a ValueAnimator that it keeps in animator and
 * wires to updateListener and animatorListener. onFilterScroll passes the filters on either side
 * of the drag to the host's filter switcher, using null past either end instead of wrapping.
 */
package app.ui

import Y.ALAdapterS17S0100000_21
import Y.AObserverS183S0200000_21
import Y.AUListenerS255S0100000_21

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.LiveData

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.filter.FilterBean

import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

/**
 * Handles horizontal swipes that switch between filters.
 */
class FilterSwipeHandler(
    scene: EditFilterScene,
    gestureCallback: GestureInteractCallback,
    val editPreview: EditPreviewApi2,
    val topBarPresenter: EditTopBarPresenter,
    val editorConfig: EditorConfig2,
    val liveData: LiveData<FilterBeanOp>,
    val index: Int,
    categoryFilter: ExcludeListPredicate?,
    categoryListener: AwS583S0100000_21?,
) {
    /**
     * Nullable. While it is null, invokeStateCallback returns false and onEnableChanged and
     * onFilterScroll do nothing visible.
     */
    var host: FilterStateHolder2? = null
    var canSwipe: Boolean = false
    var currentFilter: FilterBean? = null
    var targetFilter: FilterBean? = null
    var animator: ValueAnimator? = null
    var view: GestureInteractCallback = gestureCallback
    val categoryFilter: ForbiddenWordFilter? = categoryFilter
    val gestureItemLazy: LazyValue = LazyFactory.create(AwS548S0100000_21(this, 1004))
    var selectedIndex: Int = -1
    /**
     * getValue() is called right here, so the lazily created object is built during construction.
     * It receives this before the fields declared after this line are set.
     */
    val gestureItem = GestureInteractItem(0, gestureItemLazy.getValue() as FilterPanelState4)

    /**
     * Registers gestureItem so gestures reach it, and observes liveData for the scene's lifecycle.
     */
    init {
        gestureCallback.addGestureItem(gestureItem)
        liveData.observe(scene, AObserverS183S0200000_21(this, categoryListener, 24))
    }

    val animatorListener = ALAdapterS17S0100000_21(this, 13)
    val updateListener = AUListenerS255S0100000_21(this, 13)

    /**
     * With categoryFilter set, the index is clamped into the narrowed list. For a narrowed list of
     * 3, index 5 reads item 2 and index -1 reads item 0. An empty list clamps to 0 and gets the
     * default filter if getOrNull yields nothing, and a null item list always returns the default
     * filter.
     */
    fun filterAt(filterInfo: FilterInfo, index: Int): FilterBean {
        if (categoryFilter == null) {
            return FilterListHelper.getFilterAt(filterInfo, index)
        }
        val filterListValue = filterInfo.getFilterItems().getValue() as List<*>?
        var filteredList: ArrayList<FilterBean>? = null
        if (filterListValue != null) {
            val result = ArrayList<FilterBean>()
            for (filter in filterListValue) {
                val filterBean = filter as FilterBean
                if (categoryFilter.accepts(filterBean.getCategoryKey())) {
                    result.add(filterBean)
                }
            }
            filteredList = result
        }
        val maxIndex = if (filteredList != null) filteredList.size - 1 else 0
        val clampedIndex = RangeUtils.clamp(index, 0, Math.max(maxIndex, 0))
        return if (filteredList != null) ListUtils.getOrNull(clampedIndex, filteredList) ?: DefaultFilterProvider.getDefaultFilter() else DefaultFilterProvider.getDefaultFilter()
    }

    /**
     * Keeps the order of getFilterItems() and drops the filters whose category key categoryFilter
     * rejects. A null item list yields EmptyFilterList.INSTANCE, so callers always get a list.
     */
    fun filterList(filterInfo: FilterInfo): List<FilterBean> {
        if (categoryFilter == null) {
            return FilterListHelper.getFilterList(filterInfo)
        }
        val filterListValue = filterInfo.getFilterItems().getValue() as List<*>?
        if (filterListValue != null) {
            val result = ArrayList<FilterBean>()
            for (filter in filterListValue) {
                val filterBean = filter as FilterBean
                if (categoryFilter.accepts(filterBean.getCategoryKey())) {
                    result.add(filterBean)
                }
            }
            return result
        }
        return EmptyFilterList.INSTANCE
    }

    /**
     * Position of currentFilter, compared with ==, inside the narrowed list. Returns -1 when it is
     * absent and 0 when the item list value is null.
     */
    fun currentIndex(filterInfo: FilterInfo): Int {
        if (categoryFilter == null) {
            return FilterListHelper.indexOfFilter(currentFilter, filterInfo)
        }
        val filterListValue = filterInfo.getFilterItems().getValue() as List<*>?
        if (filterListValue != null) {
            val filteredList = ArrayList<FilterBean>()
            for (filter in filterListValue) {
                val filterBean = filter as FilterBean
                if (categoryFilter.accepts(filterBean.getCategoryKey())) {
                    filteredList.add(filterBean)
                }
            }
            var index = 0
            for (filter in filteredList) {
                if (filter == currentFilter) {
                    return index
                }
                index++
            }
            return -1
        }
        return 0
    }

    /**
     * Let the scene intercept the fling direction first; if it consumes the
     * event, skip filter switching.
     */
    fun invokeStateCallback(isLeft: Boolean): Boolean {
        val holder = host
        if (holder != null) {
            val callback = holder.state.getFilterViewModel().flingInterceptor
            if (callback != null) {
                // The interceptor's result is cast to Boolean; true makes onFling treat the fling
                // as handled.
                return callback.invoke(isLeft) as Boolean
            }
        }
        return false
    }

    /**
     * Writes the enabled state only when it differs from the current value, so repeated calls with
     * the same flag trigger no extra update.
     */
    fun onEnableChanged(enabled: Boolean) {
        val holder = host
        if (holder != null && holder.state.getFilterViewModel().getEnabledState().getValue() != enabled) {
            holder.state.getFilterViewModel().setEnabledState(enabled)
        }
    }

    fun onFling(direction: Float, velocity: Float): Boolean {
        if (!canSwipe) {
            return false
        }
        // direction > 0 is passed as isLeft. When the interceptor claims the fling, true is
        // returned without touching targetFilter or starting an animation.
        if (invokeStateCallback(direction > 0.0f)) {
            return true
        }
        val width = view.getView().getWidth()
        val filterInfo = editorConfig.getFilterInfo()
        val animator: ValueAnimator
        val speedExpression: Float
        val progressExpression: Float
        // A velocity with the same sign as direction means a return to currentFilter, animated
        // from velocity to 0.
        if (Math.signum(velocity) == Math.signum(direction)) {
            targetFilter = currentFilter
            animator = ValueAnimator.ofFloat(velocity, 0.0f)
            speedExpression = (width * Math.abs(velocity)).toLong().toFloat()
            progressExpression = Math.abs(direction)
        } else if (direction < 1.0E-5f) {
            val bottomIndex = currentIndex(filterInfo)
            targetFilter = filterAt(filterInfo, Math.min(filterList(filterInfo).size - 1, bottomIndex + 1))
            animator = ValueAnimator.ofFloat(velocity, 1.0f)
            speedExpression = (width * (1 - Math.abs(velocity))).toLong().toFloat()
            progressExpression = Math.abs(direction)
        } else {
            targetFilter = filterAt(filterInfo, Math.max(0, currentIndex(filterInfo) - 1))
            animator = ValueAnimator.ofFloat(velocity, -1.0f)
            speedExpression = (width * (1 - Math.abs(velocity))).toLong().toFloat()
            progressExpression = Math.abs(direction)
        }
        // Pixel distance over half of |direction|/1000, capped at 400 ms. For example, 540 px with
        // |direction| 3000 gives 540 / 1.5 = 360 ms.
        val duration = Math.min((speedExpression / (progressExpression / 1000 / 2)).toLong(), 400L)
        animator.setInterpolator(DecelerateInterpolator())
        animator.setDuration(duration)
        animator.addUpdateListener(updateListener)
        animator.addListener(animatorListener)
        // Stored in the field, so the running animation stays reachable after this call returns.
        this.animator = animator
        animator.start()
        return true
    }

    fun onFilterScroll(progress: Float) {
        val direction: Int = if (progress == 0.0f) 0 else if (progress < 0.0f) -1 else 1
        val filterInfo = editorConfig.getFilterInfo()
        // baseIndex is 0 when currentFilter or the read list is null, and -1 when currentFilter is
        // not in the narrowed list.
        val baseIndex = if (categoryFilter == null) {
            FilterListHelper.indexOfFilter(currentFilter, filterInfo)
        } else if (currentFilter != null) {
            val filterListValue = filterInfo.getFilters().getValue() as List<*>?
            if (filterListValue != null) {
                val filteredList = ArrayList<FilterBean>()
                val iterator = filterListValue.iterator()
                while (iterator.hasNext()) {
                    val filter = iterator.next() as FilterBean
                    if (categoryFilter.accepts(filter.getCategoryKey())) {
                        filteredList.add(filter)
                    }
                }
                filteredList.indexOfFirst { it == currentFilter }
            } else {
                0
            }
        } else {
            0
        }
        var leftIndex = baseIndex
        val rightIndex: Int
        // Same pairing as a drag: rightward pairs base with base+1, leftward pairs base-1 with
        // base, and no drag pairs base with itself.
        if (direction != -1) {
            rightIndex = if (direction != 0) baseIndex + 1 else baseIndex
        } else {
            rightIndex = baseIndex
            leftIndex = baseIndex - 1
        }
        // No wrap: a side that runs off either end becomes null. With 4 filters, index 3 dragged
        // right gives (3, null) and index 0 dragged left gives (null, 0).
        val leftBean = if (leftIndex < 0) null else filterAt(filterInfo, leftIndex)
        val filterBean = if (rightIndex < filterList(filterInfo).size) filterAt(filterInfo, rightIndex) else null
        val holder = host
        if (holder != null) {
            holder.state.getFilterSwitcher().onSwitchProgress(leftBean, filterBean, progress)
        }
    }

    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
