/*
 * Result model for an authorization-code request, declared as annotated setter/getter pairs over
 * five optional JSON keys: auth_code, scopes, status, error_code and error_msg.
 * AuthCodeMethod.toResultJson copies each getter into a JSONObject, and AuthCodeCompletion casts
 * the completion's model to this type first. No property is marked required, so any of them may
 * stay unset.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface AuthCodeResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "auth_code", required = false)
    void setAuthCode(String authCode);

    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = false, keyPath = "scopes", required = false)
    void setScopes(String scopes);

    @BridgeProperty(isGetter = false, keyPath = "status", required = false)
    void setStatus(String status);

    @BridgeProperty(isGetter = true, keyPath = "auth_code", required = false)
    String getAuthCode();

    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "scopes", required = false)
    String getScopes();

    @BridgeProperty(isGetter = true, keyPath = "status", required = false)
    String getStatus();
}
