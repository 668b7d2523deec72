/*
 * Result model for the legacy authorization call, with annotated setter/getter pairs for
 * error_code, error_msg, sub_error_code and is_success. LegacyAuthMethod.toResultJson turns an
 * instance into callback JSON, and LegacyAuthCompletion casts completion models to this type. Only
 * is_success is marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface LegacyAuthResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);

    @BridgeProperty(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();
}
