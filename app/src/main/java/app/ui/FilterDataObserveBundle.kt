/*
 * Gives a snapshot of filter data value equality, so two snapshots built from the same filters,
 * categories, per-category filter lists, keyed effects and available filters compare equal and
 * hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

import kotlin.Pair

class FilterDataObserveBundle(
    val filters: List<FilterBean>,
    val categories: List<EffectCategoryResponse>,
    val categoryMap: List<Pair<EffectCategoryResponse, List<FilterBean>>>,
    val effectMap: Map<String, Effect>,
    val availableFilters: List<FilterBean>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataObserveBundle) return false

        if (filters != other.filters) return false
        if (categories != other.categories) return false
        // Pair compares both halves, so an entry matches only when its category response and its
        // filter list, in the same order, are equal.
        if (categoryMap != other.categoryMap) return false
        // Map equality ignores entry order and needs the same key set with equal values.
        if (effectMap != other.effectMap) return false
        if (availableFilters != other.availableFilters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + categoryMap.hashCode()
        result = 31 * result + effectMap.hashCode()
        result = 31 * result + availableFilters.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterDataObserveBundle(filters=$filters, categories=$categories, categoryMap=$categoryMap, effectMap=$effectMap, availableFilters=$availableFilters)"
    }
}
