/*
 * Holds the filter panel's view state: panel visibility, filters grouped by category, the
 * selection and a pending switch event.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

internal data class FilterPanelState3(
    val showPanel: Boolean,
    val data: Map<EffectCategoryResponse, List<FilterBean>>,
    val selectedFilter: FilterBean?,
    val filterSwitchEvent: OneShot<FilterSwitchEvent>?
) : ViewState {
    /**
     * Prints the name FilterPanelState rather than the class's own name.
     */
    override fun toString(): String =
        "FilterPanelState(showPanel=$showPanel, data=$data, selectedFilter=$selectedFilter, filterSwitchEvent=$filterSwitchEvent)"
}
