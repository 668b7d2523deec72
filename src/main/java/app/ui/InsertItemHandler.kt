/*
 * Handles a bridge call that inserts mall items into the feed and answers through the callback
 * with 1 and "success", or with 0 and a message naming the bad parameter. For "below", one item is
 * built and given its base item's type and style, and its slot comes from where the base item sits
 * on screen in its RecyclerView. For "feed_top" and "feed_bottom", several items are built, styled
 * from the section looked up by tab and section id, and placed at that section's start or just
 * after its end. Both paths end by submitting an ItemsLoadedEvent to the data service.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.pad.IEcMallPadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class InsertItemHandler(val host: MixMallBridgeModule) : BridgeHandler {

    override fun handle(
        invokeParams: Map<String, Any?>,
        options: Map<String, Any?>,
        callback: BridgeCallback5
    ) {
        // Every parameter is read with a safe cast, so a value of the wrong type counts as
        // missing.
        val position = invokeParams["position"] as? String
        val animation = (invokeParams["animation"] as? Int) ?: 0
        val insertItem = invokeParams["insert_item"] as? Map<String, Any?>
        val insertItemList = invokeParams["insert_item_list"] as? List<Map<String, Any?>>
        val baseItemId = invokeParams["base_item_id"] as? String
        val tabId = invokeParams["tab_id"] as? String
        val sectionId = invokeParams["section_id"] as? String

        // Any other position, including a missing one, is rejected before any item is built.
        if (position != "below" && position != "feed_top" && position != "feed_bottom") {
            callback.respond(0, "Invalid params: position", null)
            return
        }

        if (position == "below") {
            // A thrown exception and a null result from buildItem both produce the insert_item
            // error.
            val newItem = try {
                host.buildItem(animation, "insert", insertItem)
            } catch (_: Exception) {
                null
            } ?: run {
                callback.respond(0, "Invalid params: insert_item", null)
                return
            }

            // basePos indexes the returned list; -1 means the base item was not found for that
            // tab.
            val (basePos, list) = host.session().dataService().findItemPosition(tabId, baseItemId)
            if (basePos == -1) {
                callback.respond(0, "Invalid params: base_item_id", null)
                return
            }

            val bodyList = host.session().layout().body.bodyList
            // Without a tab id the body list itself is searched; with one, the child list stored
            // under that tab id is used instead.
            var targetRecyclerView: RecyclerView? = bodyList
            if (tabId != null) {
                val reference = bodyList.childRecyclerViews[tabId] ?: return
                targetRecyclerView = reference.get()
            }
            if (targetRecyclerView == null) return

            // The base item needs a bound view holder, because its on-screen bounds decide the
            // placement.
            val targetViewHolder = targetRecyclerView.findViewHolderForAdapterPosition(basePos)
            val baseView: View = targetViewHolder?.itemView ?: return

            val padService = pluggableSpi(IEcMallPadService::class.java)
            // One slot per span in pad mode, two otherwise; LJIJJ fills the array, and its values
            // are then used as adapter positions.
            val spanCounts =
                if (padService != null && padService.isPadMode()) {
                    IntArray((targetRecyclerView.layoutManager as StaggeredGridLayoutManager).spanCount)
                } else {
                    IntArray(2)
                }
            (targetRecyclerView.layoutManager as StaggeredGridLayoutManager).LJIJJ(spanCounts)

            val spanCheckStart = basePos + 1
            // The scan runs from just after the base item up to the largest value in spanCounts;
            // if that value is not above basePos, the range is empty.
            val spanCheckEnd = ArrayUtils.maxValue(spanCounts)
            var insertPosition = spanCheckStart

            // Insert at the next laid-out item that sits in the same column as the base item
            var needSameColumn = true
            for (i in spanCheckStart..spanCheckEnd) {
                val holder = targetRecyclerView.findViewHolderForAdapterPosition(i) ?: continue
                val view = holder.itemView
                if (view != null && baseView.left == view.left) {
                    if (i != 0) {
                        insertPosition = i
                        needSameColumn = false
                    }
                    break
                }
            }
            if (needSameColumn) {
                // Otherwise compare the base item's vertical bounds with another item of the reported positions
                val holder = if (spanCounts[0] == basePos) {
                    targetRecyclerView.findViewHolderForAdapterPosition(spanCounts[1])
                } else {
                    targetRecyclerView.findViewHolderForAdapterPosition(spanCounts[0])
                }
                val view = holder?.itemView
                // Example: basePos 4 and spanCounts {4, 5} compare item 5; if it lies within the
                // base view's top and bottom, the result is 6 when an edge matches, 7 when both
                // are strictly inside, and otherwise 5.
                insertPosition = if (view != null && (baseView.top <= view.top && baseView.bottom >= view.bottom)) {
                    if (baseView.top < view.top && baseView.bottom > view.bottom) basePos + 3 else basePos + 2
                } else {
                    spanCheckStart
                }
            }

            val limitPadService = pluggableSpi(IEcMallPadService::class.java)
            // Outside pad mode the computed slot is capped at the list size; in pad mode it is
            // replaced by the slot right after the base item, also capped.
            if (limitPadService == null || !limitPadService.isPadMode()) {
                insertPosition = Math.min(insertPosition, list.size)
            } else {
                insertPosition = Math.min(spanCheckStart, list.size)
            }

            host.session().prepare()
            // The new item copies type, style, view type, retained flag and play-stats tab from
            // the base item, and its play-stats item points at itself.
            val source = ListProtector.get(list, basePos)
            newItem.setItemType(source.getItemType())
            newItem.styleDto = source.styleDto
            newItem.setViewType(source.getViewType())
            newItem.isRetained = source.isRetained
            newItem.itemState.playStats.tab = source.itemState.playStats.tab
            newItem.itemState.playStats.item = newItem

            host.session().dataService().submitRequest(
                ItemsLoadedEvent(insertPosition, listOf(newItem), MixMallRequest(tabId, 0, null, "fetch", "unknown", null, null, null, null, null, false))
            )
            callback.respond(1, "success", null)
            return
        } else {
            val insertList = ArrayList<MixMallItem>()
            try {
                // Items from insert_item_list come first and insert_item is appended last; null
                // builds are skipped, and an exception stops building but keeps items already
                // collected.
                insertItemList?.forEach { map ->
                    host.buildItem(animation, "insert", map)?.let { insertList.add(it) }
                }
                host.buildItem(animation, "insert", insertItem)?.let { insertList.add(it) }
            } catch (_: Exception) {}

            if (insertList.isEmpty()) {
                callback.respond(0, "Invalid params: insert_item", null)
                return
            }

            val fallbackParams = host.session().dataService().getSectionInfo(tabId, sectionId)
            // section supplies type and style, while tab is what each entry's play stats point to.
            val tab = fallbackParams.section
            val item = fallbackParams.tab

            // A missing section or tab is reported with the base_item_id message.
            if (tab == null || item == null) {
                callback.respond(0, "Invalid params: base_item_id", null)
                return
            }

            for (entry in insertList) {
                host.session().prepare()
                entry.setItemType(tab.sectionType)
                entry.styleDto = tab.style
                val style = tab.style
                // The view type is the style's column value, or 1 when the section has no style.
                entry.setViewType(style?.column ?: 1)
                entry.itemState.playStats.tab = item
                entry.itemState.playStats.item = entry
            }

            // Example: with lastIndex 9, feed_bottom inserts at 10; feed_top inserts at pageIndex.
            val insertPosition = if (position == "feed_top")
                fallbackParams.pageIndex
            else
                fallbackParams.lastIndex + 1

            host.session().dataService().submitRequest(
                ItemsLoadedEvent(insertPosition, insertList, MixMallRequest(tabId, 0, null, "fetch", "unknown", null, null, null, null, null, false))
            )
            callback.respond(1, "success", null)
            return
        }
    }
}
