/*
 * History entry model whose word is read and written under the optional word key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SearchHistoryItem extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "word", required = false)
    String getWord();

    @BridgeProperty(isGetter = false, keyPath = "word", required = false)
    void setWord(String word);
}
