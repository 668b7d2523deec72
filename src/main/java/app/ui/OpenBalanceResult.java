package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Each getter and setter pair maps to the same key path. Only is_success is required.
 */
@EmptyMarkerAnnotation2
public interface OpenBalanceResult extends XBaseResultModel {

    @BridgeFieldAnnotation(keyPath = "is_success", required = true, isGetter = true)
    public Boolean isSuccess();

    @BridgeFieldAnnotation(keyPath = "is_success", required = true, isGetter = false)
    public void setSuccess(Boolean isSuccess);

    @BridgeFieldAnnotation(keyPath = "error_code", required = false, isGetter = true)
    public Number getErrorCode();

    @BridgeFieldAnnotation(keyPath = "error_code", required = false, isGetter = false)
    public void setErrorCode(Number errorCode);

    @BridgeFieldAnnotation(keyPath = "sub_error_code", required = false, isGetter = true)
    public Number getSubErrorCode();

    @BridgeFieldAnnotation(keyPath = "sub_error_code", required = false, isGetter = false)
    public void setSubErrorCode(Number subErrorCode);

    @BridgeFieldAnnotation(keyPath = "error_msg", required = false, isGetter = true)
    public String getErrorMsg();

    @BridgeFieldAnnotation(keyPath = "error_msg", required = false, isGetter = false)
    public void setErrorMsg(String errorMsg);
}
