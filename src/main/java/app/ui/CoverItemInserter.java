/*
 * Attaches a cover item to an existing item in the mix mall feed when a bridge call asks for it.
 * It reads string ids and a cover map from the params, builds the cover through the bridge module,
 * and finds the parent item by tab and id in the data source. It then links the two items both
 * ways and records exposure. Only when the parent's view holder is on screen is the holder
 * rebound, the show events and item listener fired, and success returned; otherwise the data is
 * updated but no result is sent.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class CoverItemInserter implements BridgeMethodHandler4 {
    public final MixMallBridgeModule host;

    public CoverItemInserter(MixMallBridgeModule bridgeModule) {
        this.host = bridgeModule;
    }

    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        Pair<Integer, List<MixMallItem>> pair;
        Object obj = params.get("super_item_id");
        String superItemId = obj instanceof String ? (String) obj : null;
        Object tabObj = params.get("tab_id");
        String tabId = tabObj instanceof String ? (String) tabObj : null;
        Object anchorObj = params.get("anchor_id");
        String anchorId = anchorObj instanceof String ? (String) anchorObj : null;
        Object coverObj = params.get("cover_item");
        Map map = coverObj instanceof Map ? (Map) coverObj : null;
        // A missing or empty super_item_id fails before any cover is built.
        if (superItemId == null || superItemId.length() == 0) {
            callback.onResult(0, "Invalid params: super_item_id", null);
            return;
        }
        MixMallItem coverItem;
        try {
            // A cover_item that is missing or is not a map reaches buildItem as null. Any
            // exception from building and any null result are both reported as an invalid
            // cover_item.
            coverItem = this.host.buildItem(0, "cover", map);
        } catch (Exception e) {
            coverItem = null;
        }
        if (coverItem == null) {
            callback.onResult(0, "Invalid params: cover_item", null);
            return;
        }
        // findItem returns the position in the tab's list together with that list, and position -1
        // means no match.
        pair = this.host.getHost().getDataSource().findItem(tabId, superItemId);
        int nestedPos = ((Number) pair.getFirst()).intValue();
        List<MixMallItem> itemList = (List) pair.getSecond();
        if (nestedPos == -1) {
            callback.onResult(0, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" no item : ").append(superItemId)), null);
            return;
        }
        MixMallItem superItem = (MixMallItem) ListProtector.get(itemList, nestedPos);
        // The links are set before the holder is rebound, so bindNestedItem sees the cover through
        // superItem.
        superItem.siblingItem = coverItem;
        superItem.sourceUrl = anchorId;
        coverItem.parentItem = superItem;
        coverItem.itemState.index = superItem.itemState.index;
        // The cover takes the parent's item_order, and falls back to 1 when the parent has none.
        Object superOrder = ((LinkedHashMap) superItem.attachments).get("item_order");
        Object itemOrder = superOrder == null ? 1 : superOrder;
        coverItem.attachments.put("item_order", itemOrder);
        // Exposure is recorded as a load-more that holds only the cover, under the given tab.
        MallExposureParams.updateExposure(LoadType7.LOAD_MORE, tabId, Collections.singletonList(coverItem));
        NestedBodyRecyclerView bodyList = this.host.getHost().getPageData().container.getBodyList();
        RecyclerView recyclerView = bodyList;
        // With a tab id the position is looked up in that tab's child list, and without one the
        // body list is used. A tab with no registered child list ends the call without a result.
        if (tabId != null) {
            Reference<RecyclerView> reference = (Reference) bodyList.getChildRecyclerViews().get(tabId);
            if (reference == null) {
                return;
            }
            recyclerView = reference.get();
        }
        // A cleared reference or a position that is not laid out gives no holder, so no rebind,
        // events or result follow.
        RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(nestedPos) : null;
        if (holder instanceof MixMallViewHolder) {
            MixMallViewHolder itemHolder = (MixMallViewHolder) holder;
            if (itemHolder != null) {
                itemHolder.bindNestedItem(superItem);
                // The same reporter service is fetched twice and called for the same show event,
                // first with 1 and then with 2.
                TrackEventReporter onArrivedReporter = this.host.getHost().getServiceCenter().getService(TrackEventReporter.class);
                if (onArrivedReporter != null) {
                    onArrivedReporter.reportItem("show", coverItem, 1, null, null);
                }
                TrackEventReporter delayedReporter = this.host.getHost().getServiceCenter().getService(TrackEventReporter.class);
                if (delayedReporter != null) {
                    delayedReporter.reportItem("show", coverItem, 2, null, null);
                }
                MixItemListener itemListener = this.host.getHost().getServiceCenter().getService(MixItemListener.class);
                if (itemListener != null) {
                    itemListener.onItem(coverItem);
                }
                callback.onResult(1, "success", null);
            }
        }
    }
}
