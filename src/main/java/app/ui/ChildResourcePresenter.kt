/*
 * Supplies a resource list view with the child resources of one parent item. Its filter drops
 * filtered entries and duplicate ids, and it refreshes the view's count once loading finishes.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ChildResourcePresenter(private val host: RetouchPanelFragment, private val resourceListView: ResourceListView, private val parentResource: ResourceItem) : ResourceListListener {

    override fun onDataLoaded(isFromServer: Boolean, success: Boolean) {
        if (host.mViewDestroyed) {
            return
        }

        resourceListView.updateCount(host.getChildResourceList()?.resourceList?.size ?: 0)
    }

    override fun getItems(): List<ResourceItem> {
        return parentResource.childResources
    }

    override fun filterItems(items: List<ResourceItem>): List<ResourceItem> {
        val result = mutableListOf<ResourceItem>()
        items.filter { !it.isFiltered() }.forEach {
            // Keeps only the first item for each resourceId, so ids A, B, A yield A, B.
            if (result.isEmpty().or(!result.any { i-> i.resourceId==(it.resourceId) })) {
                result.add(it)
            }
        }
        return result
    }
}
