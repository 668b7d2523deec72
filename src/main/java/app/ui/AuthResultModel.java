/*
 * Declares the authorization result fields returned to the caller. Each field is a setter and
 * getter pair bound to the same key, and every field is marked optional. A result can therefore
 * carry only the error pair, or only the code and scopes, with the other keys left unset.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

// 结果模型：授权结果
@BridgeResultAnnotation
public interface AuthResultModel extends XBaseResultModel {

    @BridgeFieldAnnotation(keyPath = "auth_code", isGetter = false, required = false)
    void setAuthCode(String authCode);

    @BridgeFieldAnnotation(keyPath = "auth_code", isGetter = true, required = false)
    String getAuthCode();

    @BridgeFieldAnnotation(keyPath = "scopes", isGetter = false, required = false)
    void setScopes(String scopes);

    @BridgeFieldAnnotation(keyPath = "scopes", isGetter = true, required = false)
    String getScopes();

    // 授权状态
    @BridgeFieldAnnotation(keyPath = "status", isGetter = false, required = false)
    void setStatus(String status);

    @BridgeFieldAnnotation(keyPath = "status", isGetter = true, required = false)
    String getStatus();

    /**
     * error_code is typed as Number, so readers should not assume any specific boxed type such as
     * Integer or Long.
     */
    @BridgeFieldAnnotation(keyPath = "error_code", isGetter = false, required = false)
    void setErrorCode(Number errorCode);

    @BridgeFieldAnnotation(keyPath = "error_code", isGetter = true, required = false)
    Number getErrorCode();

    @BridgeFieldAnnotation(keyPath = "error_msg", isGetter = false, required = false)
    void setErrorMsg(String errorMsg);

    @BridgeFieldAnnotation(keyPath = "error_msg", isGetter = true, required = false)
    String getErrorMsg();
}
