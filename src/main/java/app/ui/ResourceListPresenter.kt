/*
 * Feeds the top-level resource list: on load it flattens primary items and their children into one
 * list for the panel state, and its filter drops filtered items, repeated ids and filtered
 * children.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ResourceListPresenter(private val host: RetouchPanelFragment, private val resourceListView: ResourceListView) : ResourceListListener {

    override fun onDataLoaded(isFromServer: Boolean, success: Boolean) {
        if (host.mViewDestroyed) {
            return
        }

        val items = mutableListOf<ResourceItem>()

        host.getPrimaryResourceList()?.run {
            resourceList?.forEach { item ->
                items.add(item)
                items.addAll(item.childResources) // flatten child items into the list
            }
        }

        host.getPanelState().onFetchItemListFinish(isFromServer, items)

        // Counts primary items only: 2 parents with 3 children each report 2, though 8 items went
        // to the panel state.
        resourceListView.updateCount(host.getPrimaryResourceList()?.resourceList?.size ?: 0)
    }

    override fun getItems(): List<ResourceItem> {
        return emptyList()
    }

    override fun filterItems(items: List<ResourceItem>): List<ResourceItem> {
        val result = mutableListOf<ResourceItem>()
        items.filter { !it.isFiltered() }.forEach {
            if (result.isEmpty().or(!result.any { i-> i.resourceId==(it.resourceId) })) {
                result.add(it)
            }
        }
        // filter child resources
        result.forEach {
            if (it.childResources.isNotEmpty()) {
                val childResources = it.childResources.filter { !it.isFiltered() }
                // Replaces the item's own child list, so filtering changes the input items
                // themselves.
                it.setChildResources(ArrayList(childResources))
            }
        }
        return result
    }
}
