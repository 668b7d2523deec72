/*
 * Handles the remove-item bridge call. It reads item_id_list and tab_id from the first map. When
 * the list is non-empty, it dispatches an ItemIdsEvent to the store and responds 1 "success".
 * Otherwise it responds 0 with an invalid-params message.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * RemoveItemHandler is a BridgeMethodHandler4 for removing items by id from a tab.
 */
public final class RemoveItemHandler implements BridgeMethodHandler4 {
    public final MixMallBridgeModule module;

    public RemoveItemHandler(MixMallBridgeModule module) {
        this.module = module;
    }

    @Override
    public final void handle(Map state, Map event, BridgeCallback6 bridgeCallback6) {
        // A missing key and a value that is not a List are treated the same way, as no list.
        Object itemIdList = state.get("item_id_list");
        String tabId = null;
        List itemList;
        if (itemIdList instanceof List) {
            itemList = (List) itemIdList;
        } else {
            itemList = null;
        }
        // The tab id stays null unless the value is a String, and a null tab id is still
        // dispatched.
        Object tabIdValue = state.get("tab_id");
        if (tabIdValue instanceof String) {
            tabId = (String) tabIdValue;
        }
        // An empty list fails like a missing one, so nothing is dispatched for it.
        if (itemList != null && !itemList.isEmpty()) {
            this.module.getContext().getStore()
                    .dispatch(new ItemIdsEvent(ListConverters.toStringList(itemList),
                    new MixMallRequest(tabId, 0, null, "fetch", "unknown", null, null, null, null, null, false, 65306)));
            bridgeCallback6.respond(1, "success", null);
            return;
        }
        bridgeCallback6.respond(0, "Invalid params: item_id_list", null);
    }
}
