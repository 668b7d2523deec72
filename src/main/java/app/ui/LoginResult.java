/*
 * Result model for the login bridge method. Getters and setters map to the same key paths. status
 * is required and limited to cancelled or loggedIn, while alreadyLoggedIn is an optional Boolean.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * 登录结果
 */
@BridgeResultModelAnnotation
public interface LoginResult extends XBaseResultModel {
    @BridgeField(keyPath = "status", isEnum = true, isGetter = true, required = true)
    @BridgeEnumOptions(option = {"cancelled", "loggedIn"})
    String getStatus();
    
    @BridgeField(keyPath = "alreadyLoggedIn", isGetter = true, required = false)
    Boolean getAlreadyLoggedIn();
    
    @BridgeField(keyPath = "status", isEnum = true, isGetter = false, required = true)
    @BridgeEnumOptions(option = {"cancelled", "loggedIn"})
    void setStatus(String status);
    
    @BridgeField(keyPath = "alreadyLoggedIn", isGetter = false, required = false)
    void setAlreadyLoggedIn(Boolean alreadyLoggedIn);
}
