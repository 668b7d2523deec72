/*
 * Answers the bridge call for the current tab's fully displayed items. It reads the current page
 * from the store and takes its current tab content. It then picks the tab entry at that content's
 * lastIndex and keeps the card items that are not load-more items. It responds with code 1,
 * "success" and a map of tab_id and item_list, where each list entry maps item_id and item_type.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Responds with the id and type of every fully displayed card item in the current tab.
 */
public final class CurrentTabItemsHandler implements BridgeMethodHandler4 {
    public final MixMallBridgeModule module;

    public CurrentTabItemsHandler(MixMallBridgeModule module) {
        this.module = module;
    }

    @Override
    public final void handle(Map newState, Map oldState, BridgeCallback6 bridgeCallback6) {
        MixPageData page = this.module.getContext().getStore().getCurrentPage();
        // With no current page or no tab content, the method returns without calling the callback,
        // so no response is sent.
        if (page == null) {
            return;
        }
        MixTabContent tabContent = page.getCurrentTabContent();
        if (tabContent == null) {
            return;
        }
        int tabIndex = tabContent.lastIndex;
        // lastIndex selects the entry in tabItems, and the same entry is read again below for the
        // tab id.
        List items = ListProtector.get(tabContent.tabItems, tabIndex).items;
        ArrayList cardItems = new ArrayList();
        for (Object element : items) {
            MixMallItem item = (MixMallItem) element;
            // Load-more placeholders can be flagged as cards too, so they are excluded explicitly.
            if (item.isCardItem && !(item instanceof LoadMoreItem7)) {
                cardItems.add(element);
            }
        }
        ArrayList itemList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(cardItems, 10));
        for (MixMallItem mixMallItem : (ArrayList<MixMallItem>) cardItems) {
            // item_type is taken from getItemName.
            Pair[] pairArr = new Pair[]{new Pair("item_id", mixMallItem.getItemId()), new Pair("item_type", mixMallItem.getItemName())};
            itemList.add(MapUtilsKt.mapOfPairs(pairArr));
        }
        final Map params = MapUtilsKt.mapOfPairs(new Pair("tab_id", ListProtector.get(tabContent.tabItems, tabIndex).tabId), new Pair("item_list", itemList));
        bridgeCallback6.respond(1, "success", params);
    }
}
