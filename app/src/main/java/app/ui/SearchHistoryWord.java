/*
 * Nested model for one history entry, a required word string that GetSearchHistoryMethod2 sets
 * from each keyword.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SearchHistoryWord extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "word", required = true)
    String getWord();

    @BridgeProperty(isGetter = false, keyPath = "word", required = true)
    void setWord(String value);
}
