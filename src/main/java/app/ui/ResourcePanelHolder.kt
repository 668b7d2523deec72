/*
 * Holds one page of a resource grid. It finds the RecyclerView in itemView, gives it a shared view
 * pool, and lays items out with a grid whose span count is pageType. An ItemListAdapter7 diffed by
 * ResourceItemDiffCallback supplies the items. refreshList maps the provider's resources into
 * ResourceItemData and submits them. scrollToRow scrolls relative to the selected item. A
 * PageState helper gets the same RecyclerView and a preload action for this page type.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.tiktok.lite.R

class ResourcePanelHolder<VM : RecyclerView.ViewHolder>(
    val itemView: View,
    val pageType: Int,
    val callbacks: PageState05,
    val resourceProvider: () -> ResourceConfig?,
    val viewHolderFactory: (parent: ViewGroup, viewType: Int, position: Int) -> VM,
    val onBindItem: (holder: VM, position: Int, itemData: ResourceItemData) -> Unit,
    val onItemChanged: (changedPayload: Int, viewType: Int, itemData: ResourceItemData) -> Unit,
    pool : RecyclerView.RecycledViewPool,
) {
    val recyclerView: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.sb9)?.apply {
        setRecycledViewPool(pool)
        setHasFixedSize(true)
        // A null animator means list updates show no change animations.
        itemAnimator = null
    }
    val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(itemView.context, pageType)
    }
    val adapter : ItemListAdapter7<ResourceItemData, RecyclerView.ViewHolder>

    val scrollHelper: PageState

    init {
        // The unchecked cast lets the adapter take this holder, whose factory and bind lambdas are
        // typed with VM.
        @Suppress("UNCHECKED_CAST")
        adapter = ItemListAdapter7(
            this as ResourcePanelHolder<RecyclerView.ViewHolder>,
            ResourceItemDiffCallback(),
        )

        scrollHelper = PageState(
            recyclerView = recyclerView,
            pageType = pageType,
            stateProvider = callbacks::getState,
            actionSender = { ResourcePanelAction05.PreloadContent(pageType) },
            4,
        )

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter

    }

    fun refreshList() {
        // runCatching swallows any exception from the provider or the mapping, so a failed refresh
        // leaves the last submitted list on screen.
        runCatching {
            val resourceConfig = resourceProvider()
            val resourceList = resourceConfig?.resourceList
            // A null config or a null list submits null, which clears the adapter.
            val dataList = if (resourceConfig != null && resourceList != null) {
                resourceList.map { resourceWrapper->
                    ResourceItemData(
                        effect = resourceWrapper.effect,
                        fromPanel = resourceWrapper.fromPanel,
                        isSelected = resourceWrapper.isSelected,
                        downloadState = resourceWrapper.downloadState,
                        progress = resourceWrapper.progress,
                        extraFontEffect = resourceWrapper.extraFontEffect
                    )
                }
            } else null
            adapter.submitList(dataList)
        }
    }

    fun scrollToRow(rowIndex: Int) {
        val resourceConfig = resourceProvider()
        val resourceList = resourceConfig?.resourceList
        if (resourceConfig == null || resourceList == null) return

        // The base is the selected index, or 0 when the selection is at index 0 or absent (-1).
        // For example, a selection at 3 with rowIndex 2 and 4 spans gives 3 + 8 = 11.
        val itemIndex = (resourceList.indexOfFirst { it.isSelected }.takeIf { it > 0 } ?: 0) + (rowIndex * layoutManager.spanCount)
        // This count is the adapter's current size and can differ from the provider's list.
        val itemCount = layoutManager.itemCount

        when  {
            // A negative rowIndex can push the index below zero, so it is clamped to the first
            // item.
            itemIndex < 0 -> {
                layoutManager.scrollToPositionWithOffset(0, DpConverter.dpToPx(1).toIntPx())
            }

            // An index past the end is clamped to the last item.
            itemIndex >= itemCount -> {
                layoutManager.scrollToPositionWithOffset(itemCount-1, DpConverter.dpToPx(1).toIntPx())
            }

            else -> {
                layoutManager.scrollToPositionWithOffset(itemIndex, DpConverter.dpToPx(1).toIntPx())
            }
        }
    }
}
