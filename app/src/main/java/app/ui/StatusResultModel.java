/*
 * Result model with one required string under status. The getter and setter share that keyPath, so
 * both address the same field.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface StatusResultModel extends XBaseResultModel {
    @BridgeProperty(keyPath = "status", isGetter = true, required = true)
    String getStatus();

    @BridgeProperty(keyPath = "status", isGetter = false, required = true)
    void setStatus(String status);
}
