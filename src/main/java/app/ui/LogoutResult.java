/*
 * Result model for logout carrying a required status string limited to the options "cancelled" or
 * "loggedOut", bound through a getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LogoutResult extends XBaseResultModel {
    @BridgeField(isEnum = true, keyPath = "status", isGetter = true, required = true)
    @BridgeOptions(option = {"cancelled", "loggedOut"})
    String getStatus();

    @BridgeField(isEnum = true, keyPath = "status", isGetter = false, required = true)
    @BridgeOptions(option = {"cancelled", "loggedOut"})
    void setStatus(String status);
}
