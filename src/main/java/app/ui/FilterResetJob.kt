/*
 * Handles an AsyncTaskInfo update by looking for the adapter item with the same creationId. If one
 * is found, the param is selected and applied as the filter. If none is found, the filter is
 * cleared and the draft list is reloaded.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

private fun DraftBoxFragment.`filterResetJob$1`(param: AsyncTaskInfo?) {
    TraceLogger.begin("DraftBoxFragment@80e.initObserver\$4\$1\$1")
    // A null param only closes the trace.
    if (param == null) {
        TraceLogger.end("DraftBoxFragment@80e.initObserver\$4\$1\$1")
        return
    }

    val adapter = getAdapter()
    val items = adapter.items
    var aweme: AsyncTaskInfo? = null
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        // Items match on creationId alone, and the first match wins.
        if ((next is AsyncTaskInfo) && next.creationId == param.creationId) {
            aweme = next
            break
        }
    }

    // With no match, initial drafts are loaded, the filter's list loader reloads and the cached
    // params are emptied.
    if (aweme == null || items.indexOf(aweme) < 0) {
        ToolsLog.info(DraftState2.logTag, "DraftBoxFragment", "clear filter")
        loadInitialDrafts()
        val filterPresenter = filterPresenter
        if (filterPresenter != null) {
            val listLoader = filterPresenter.listLoader
            if (listLoader != null) {
                listLoader.reload()
            }
            // The params are cleared only when a filter presenter exists.
            CachedParams.setParams(emptyMap<String, String>())
        }
        val provider = SettingsManager2.getPrimaryProvider()
        // If the setting is absent, its default of 1 is above 0, so an extra unfiltered load also
        // runs.
        if (provider.getInt(31744, 1, "draft_box_reload_data_after_update", true) > 0) {
            loadDraftsWithFilter(emptyMap<String, String?>())
        }
        TraceLogger.end("DraftBoxFragment@80e.initObserver\$4\$1\$1")
        return
    }

    // The incoming param is used here, not the matched list item.
    getDraftSelectionHelper().select(param)
    val filterState = getViewModel().getFilterState()
    filterState.applyFilter(param)
    TraceLogger.end("DraftBoxFragment@80e.initObserver\$4\$1\$1")
}
