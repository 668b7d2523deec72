/*
 * Result model holding only a required numeric status, which is set and read on the same status
 * key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface StatusResult2 extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "status", required = true)
    Number getStatus();
    @BridgeProperty(isGetter = false, keyPath = "status", required = true)
    void setStatus(Number value);
}
