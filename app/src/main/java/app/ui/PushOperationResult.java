/*
 * Typed reply of the pushOperation call, with a paired getter and setter for the status string and
 * for the numeric auth_result; both are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PushOperationResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "auth_result", required = false)
    Number getAuthResult();

    @BridgeProperty(isGetter = true, keyPath = "status", required = false)
    String getStatus();

    /**
     * The dialog listeners in this package store 2 here after an allow click and 0 after a deny
     * click.
     */
    @BridgeProperty(isGetter = false, keyPath = "auth_result", required = false)
    void setAuthResult(Number authResult);

    @BridgeProperty(isGetter = false, keyPath = "status", required = false)
    void setStatus(String status);
}
