package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface FpSessionIdResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "fpSessionId", required = true)
    String getFpSessionId();

    @BridgeField(isGetter = false, keyPath = "fpSessionId", required = true)
    void setFpSessionId(String value);
}
