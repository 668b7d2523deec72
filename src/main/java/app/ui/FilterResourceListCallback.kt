/*
 * Handles a list load result for a CategoryPageImpl. On success it hides the state view, shows the
 * list, pushes the items to the panel view model and selects the current track's effect. On
 * failure it shows an error. Either way the scene's load callback gets the result.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class FilterResourceListCallback(
    val scene: CategoryPageImpl,
    val resourceListView: ResourceListView,
    val callback: Function1<Boolean, Unit>?
) : ResourceListListener {
    override fun getItems(): List<ResourceItem> {
        return emptyList()
    }

    override fun onResourceLoaded(success: Boolean, fromCache: Boolean) {
        // Once the scene's view is destroyed it returns early, skipping the callback as well.
        if (scene.mViewDestroyed) {
            return
        }
        if (success) {
            scene.panelStateView?.hide()
            val adapter = resourceListView.resourceListAdapter
            // The empty state appears only for the tab named Favorite with zero items, after the
            // hide above.
            if (adapter != null && adapter.resourceItems.isEmpty() && (scene.tabName == "Favorite")) {
                scene.panelStateView?.showEmpty()
            }
            resourceListView.showList(6)
            scene.resourcePanelViewModel()?.updateItems(
                scene.tabName,
                resourceListView.resourceListAdapter?.resourceItems.orEmpty()
            )
            // Selects at once if the view is laid out with no pending layout; otherwise
            // LayoutChangeListener defers the selection.
            if (resourceListView.isLaidOut && !resourceListView.isLayoutRequested) {
                resourceListView.selectByEffectId(
                    scene.editorSession()?.currentTrackSlot()?.let {
                        TrackUtils.findResourceOfType(it)
                    }.orEmpty(),
                    ScrollDirection.DIRECT_SCROLL
                )
            } else {
                resourceListView.addOnLayoutChangeListener(
                    LayoutChangeListener(
                        scene,
                        resourceListView,
                        1
                    )
                )
            }
        } else {
            scene.panelStateView?.showError()
            // The network error toast appears only when fromCache is true.
            if (fromCache) {
                scene.panelStateView?.showNetErrorToast(scene.hostActivity)
            }
        }
        callback?.invoke(success)
    }

    override fun refreshDots(itemData: List<ResourceItem>): List<ResourceItem> {
        // Keeps the items whose resourceId equals a configured filter's resId as a string; a null
        // or empty config returns itemData unchanged. For example, configured ids 5 and 7 with
        // items "5" and "6" keep only "5".
        return FlavorConfigs.get().toolsService().filterModule().filterPanelConfig().filters().getValue()
                ?.takeIf { it.isNotEmpty() }
                ?.let { filters ->
                    itemData.mapNotNull { item ->
                        item.takeIf { filters.any { filter -> filter.resId.toString() == it.resourceId } }
                    }
                } ?: itemData
    }
}
