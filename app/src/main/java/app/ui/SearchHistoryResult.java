/*
 * Result model for getECSearchHistory holding the required historyList, whose nestedClassType
 * names SearchHistoryWord as the element model. GetSearchHistoryMethod2 builds one element for
 * each stored history entry.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public interface SearchHistoryResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "historyList", nestedClassType = SearchHistoryWord.class, required = true)
    List<SearchHistoryWord> getHistoryList();

    @BridgeProperty(isGetter = false, keyPath = "historyList", nestedClassType = SearchHistoryWord.class, required = true)
    void setHistoryList(List<? extends SearchHistoryWord> value);
}
