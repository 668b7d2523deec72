/*
 * Result model for OpenMultiGuestApplyPanel: a required enum number code, limited to 1, 0, -1 and
 * -2, exposed through a getter and a setter on the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface OpenMultiGuestApplyPanelResult extends XBaseResultModel {
    @BridgeProperty(keyPath = "code", required = true, isGetter = true, isEnum = true)
    @BridgeOptions(option = { 1, 0, -1, -2 })
    Number getCode();

    @BridgeProperty(keyPath = "code", required = true, isGetter = false, isEnum = true)
    @BridgeOptions(option = { 1, 0, -1, -2 })
    void setCode(Number number);
}
