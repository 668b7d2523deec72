/*
 * Bridge result model whose required history_list key holds SearchHistoryWordModel entries, with
 * one getter to read the list and one setter to fill it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface DeleteSearchHistoryResult extends XBaseResultModel {

    @BridgeModelField(isGetter = true, keyPath = "history_list", nestedClassType = SearchHistoryWordModel.class, required = true)
    List<SearchHistoryWordModel> getHistoryList();

    @BridgeModelField(isGetter = false, keyPath = "history_list", nestedClassType = SearchHistoryWordModel.class, required = true)
    void setHistoryList(List<? extends SearchHistoryWordModel> value);
}
