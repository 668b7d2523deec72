/*
 * Helpers that look up filters and categories in the LiveData lists held by FilterInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

internal fun indexOfFilter(filter: FilterBean?, info: FilterInfo): Int {
    val f = filter ?: return 0
    val list = info.allFilters.value ?: return 0
    // A null filter or an unloaded list gives 0. A filter not in the list gives -1.
    return list.indexOf(f)
}

internal fun FilterInfo.findFilterAt(index: Int): FilterBean {
    val list = filterList.value
    // The index is clamped into range. With 3 filters, index 5 gives 2 and -1 gives 0. An empty or
    // null list falls back to FILTER_NORMAL.
    val clampedIndex = index.coerceIn(0, maxOf((list?.size ?: 0) - 1, 0))
    return list?.getOrNull(clampedIndex) ?: DefaultFilterProvider.FILTER_NORMAL
}

internal fun FilterInfo.findFilterById(id: String): FilterBean? {
    val list = allFilters.value
    return list?.firstOrNull { it.id == id }
}

internal fun isFilterDownloaded(filter: FilterBean?, stateProvider: EditorConfig2): Boolean {
    val state = filter?.let { stateProvider.getFilterState(it.id) }
    // A null filter yields a null state and so returns false.
    return state == FilterState5.FILTER_STATE_DOWNLOAD_SUCCESS
}

internal fun FilterInfo.findFilterByResId(resId: String?): FilterBean? {
    val list = allFilters.value
    return list?.firstOrNull { it.resId == resId }
}

internal fun FilterInfo.findFilterByIdFromAll(id: String?): FilterBean? {
    // This searches filterList, not allFilters.
    val list = filterList.value
    return list?.firstOrNull { it.id == id }
}

internal fun FilterInfo.findFilterByIdOrResId(id: String?, resId: String?): FilterBean? {
    val list = allFilters.value
    // It returns the first filter matching either key, so a resId match earlier in the list wins
    // over a later id match.
    return list?.firstOrNull { it.resId == resId || it.id == id }
}

internal fun getFilterProgress(bean: FilterBean, provider: FilterValueProvider): Float {
    val intensity = when (provider) {
        is FilterIntensityMap -> provider.readIntensity(bean, provider.filterStore)
        else -> FilterValueCalculator.calculate(bean, provider.configOf(bean), provider.filterStore)
    }
    // The intensity is scaled by 100, so 80 becomes 0.8.
    return intensity.toFloat() / 100f
}

internal fun FilterInfo.getFilterList(): List<FilterBean> = filterList.value ?: emptyList()

// Falls back to the first category when no category contains the filter
internal fun findCategoryForFilter(bean: FilterBean, info: FilterInfo): EffectCategoryResponse? {
    // A null or empty pair list returns null.
    val pairs = info.categoryListLiveData.value ?: return null
    val matchPair = pairs.firstOrNull { it.second.any { f -> f.id == bean.id } }
    return matchPair?.first ?: pairs.getOrNull(0)?.first
}
