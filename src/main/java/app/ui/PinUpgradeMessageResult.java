/*
 * Result model for pinUpgradeMessage that holds one optional statusCode number, with its getter
 * and setter both bound to the statusCode key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface PinUpgradeMessageResult extends XBaseResultModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "statusCode", required = false)
    Number getStatusCode();

    @BridgeFieldAnnotation(isGetter = false, keyPath = "statusCode", required = false)
    void setStatusCode(Number number);
}
