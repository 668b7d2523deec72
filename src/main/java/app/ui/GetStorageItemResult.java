/*
 * Typed result of a storage read, each getter and setter bound to a JSON key path by its
 * annotation. Only is_success is required; error_code, error_msg and value may stay unset, and
 * GetStorageItemBridge.resultToJson copies all four back out under the same names.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModel
public interface GetStorageItemResult extends XBaseResultModel {
    @BridgeFieldDef(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeFieldDef(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeFieldDef(isGetter = true, keyPath = "value", required = false)
    String getValue();

    @BridgeFieldDef(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeFieldDef(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number errorCode);

    @BridgeFieldDef(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeFieldDef(isGetter = false, keyPath = "value", required = false)
    void setValue(String value);

    @BridgeFieldDef(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean success);
}
