/*
 * Describes the bridge result that carries one required string, fpSessionId, mapped to the same
 * key for reading and writing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface FpSessionIdResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "fpSessionId", required = true)
    String getFpSessionId();

    @BridgeProperty(isGetter = false, keyPath = "fpSessionId", required = true)
    void setFpSessionId(String value);
}
