/*
 * Result model with one required string under body, which both request callbacks fill from the
 * response body.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface RequestBodyResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "body", required = true)
    String getBody();

    @BridgeProperty(isGetter = false, keyPath = "body", required = true)
    void setBody(String body);
}
