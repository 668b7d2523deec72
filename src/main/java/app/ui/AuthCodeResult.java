package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for the open auth call. Every field is optional, so any getter may return null and
 * toResultJson then leaves that key out.
 */
@BridgeResultModelAnnotation
public interface AuthCodeResult extends XBaseResultModel {
    @BridgeField(isGetter = false, keyPath = "auth_code", required = false)
    void setAuthCode(String str);

    @BridgeField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String str);

    @BridgeField(isGetter = false, keyPath = "scopes", required = false)
    void setScopes(String str);

    @BridgeField(isGetter = false, keyPath = "status", required = false)
    void setStatus(String str);

    @BridgeField(isGetter = true, keyPath = "auth_code", required = false)
    String getAuthCode();

    @BridgeField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeField(isGetter = true, keyPath = "scopes", required = false)
    String getScopes();

    @BridgeField(isGetter = true, keyPath = "status", required = false)
    String getStatus();
}
