/*
 * Describes the single required string result, which SetCachedFpSessionIdMethod sets to add,
 * update or delete.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface SetCachedFpSessionIdResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "result", required = true)
    String getResult();

    @BridgeProperty(isGetter = false, keyPath = "result", required = true)
    void setResult(String value);
}
