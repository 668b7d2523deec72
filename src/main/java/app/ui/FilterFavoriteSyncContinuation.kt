/*
 * Called from CategoryPageImpl's favorite-change observer inside lifecycleScope, with the whole
 * sync wrapped in matching begin and end trace sections.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

// Marks the items of the scene's list that the resource store reports for "filtercomposer" as favorites.
suspend fun syncFavoriteFilters(scene: CategoryPageImpl) {
    TraceSection.beginSection("FilterPanelItemScene@597f.initObserver\$3\$1")
    val resourceStore = scene.resourceStoreLazy.value
    val items: List<ResourceItem> = if (resourceStore == null) {
        emptyList()
    } else {
        // A missing store or a failed search gives an empty list, so nothing is marked.
        resourceStore.searchResourceItems("filtercomposer").getOrNull() ?: emptyList()
    }
    val resourceListView = scene.resourceListView
    val resourceAdapter = resourceListView?.resourceListAdapter
    if (resourceAdapter != null) {
        // Only the first adapter item with each resourceId is flagged. Items are never unflagged
        // here.
        items.forEach { syncedItem ->
            resourceAdapter.resourceItems.firstOrNull { filterItem ->
                filterItem.resourceId == syncedItem.resourceId
            }?.also { filterItem ->
                filterItem.isFavorite = true
                resourceAdapter.refreshItem(filterItem)
            }
        }
    }
    TraceSection.endSection("FilterPanelItemScene@597f.initObserver\$3\$1")
}
