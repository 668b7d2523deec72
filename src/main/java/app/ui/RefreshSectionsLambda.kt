/*
 * Re-fetches the given sections through the page's data operator and splices each section's new
 * items over its old range in a copy of the current list, then commits that copy once; any
 * exception before the commit is swallowed and nothing is set.
 */
package app.ui

import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel

internal suspend fun ToplivePageListViewModel.refreshSections(sections: List<String>) {

    try {
        // Keep a snapshot of current items
        val currentItems = state.listState.list?.toMutableList()
            ?: return

        if (currentItems.isEmpty()) return

        val dataOperator = operatorHolder.value.operator as ToplivePageDataOperator
        val refreshedResponse = dataOperator.requestFeed(sections, fetchScene = FetchScene.AUTO_REFRESH)

        // Replace within the snapshot list
        for (section in sections) {
            val refreshedSectionItems = refreshedResponse.data?.filter { it.section == section }
            if (refreshedSectionItems.isNullOrEmpty()) continue

            // Assumes a section's items are contiguous; e.g. list A,B,B,C with B refreshed to two
            // items removes indexes 2 down to 1 and inserts at 1. A section with no current items
            // is skipped, not appended.
            val startIndex = currentItems.indexOfFirst { it.section == section }
            val endIndex = currentItems.indexOfLast { it.section == section }
            if (startIndex == -1 || endIndex == -1) continue

            // remove old range
            for (i in endIndex downTo startIndex) {
                currentItems.removeAt(i)
            }
            // insert new items
            currentItems.addAll(startIndex, refreshedSectionItems)
        }

        // Single final commit
        listSetItems(currentItems)
    } catch (_: Exception) {
        // ignore
    }
}
