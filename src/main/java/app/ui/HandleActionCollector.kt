/*
 * Collects actions as a flow and updates the filter panel state for each one. Create and update
 * actions refresh the item list. Cancel and apply rewrite the items' selection flags, store a new
 * state and close the panel. Retry fetches the filters again. Other actions are ignored.
 */
package app.ui

import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel

private suspend fun ComposerFilterViewModel.handleActionCollector() {
    FlowUtils.asFlow(actions).collect() {
        when (it) {
            is ItemCreate -> {
                updateItemList(it)
            }
            is ItemUpdated -> {
                updateItemList(it)
            }
            is CancelFilter -> {
                // Cancel marks the first item selected but leaves the other items' flags as they
                // were, so more than one item can end up selected. A null state or item list gives
                // an empty list.
                val items = state.value.value
                ?.items?.mapIndexed { index, item ->
                    if (index == 0) {
                        item.copy(selected = true)
                    } else {
                        item
                    }
                } ?: listOf()
                state.setValue(FilterPanelUIState(items, false, LiveMeasure(0, 0)))
                closePanel()
            }
            is ApplyFilter -> {
                val items = state.value.value
                ?.items?.map {
                    // Only items whose resource id equals the selected effect's id are marked
                    // selected. Other items are marked unselected.
                    if (it.resource.id == _selectedEffect.id) {
                        it.copy(selected = true)
                    } else {
                        it.copy(selected = false)
                    }
                } ?: listOf()
                // The new state is stored before closePanel runs, so the panel closes with the
                // updated selection.
                state.setValue(FilterPanelUIState(items, false, LiveMeasure(0, 0)))
                closePanel()
            }
            is RetryGetFilterData -> {
                fetchFilters()
            }
            else -> {}
        }
    }
}
