/*
 * Result model for the delete call, exposing history_list as a list of SearchHistoryItem. The
 * getter and setter use the same key, and the setter accepts a list of any SearchHistoryItem
 * subtype.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelMarker
public interface EcDeleteSearchHistoryResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "history_list", nestedClassType = SearchHistoryItem.class, required = true)
    List<SearchHistoryItem> getHistoryList();

    @BridgeProperty(isGetter = false, keyPath = "history_list", nestedClassType = SearchHistoryItem.class, required = true)
    void setHistoryList(List<? extends SearchHistoryItem> historyList);
}
