/*
 * The result model for the open-balance bridge call, with four keys exposed as getter and setter
 * pairs; only "is_success" is required, and the error fields may stay unset.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenBalanceResult extends XBaseResultModel {

    /**
     * Each getter and setter pair shares one keyPath, so both refer to the same result key, and
     * isGetter tells the two apart.
     */
    @BridgeProperty(keyPath = "is_success", required = true, isGetter = true)
    public Boolean isSuccess();

    @BridgeProperty(keyPath = "is_success", required = true, isGetter = false)
    public void setSuccess(Boolean isSuccess);

    /**
     * The error codes are typed as Number, so callers may store any numeric value.
     */
    @BridgeProperty(keyPath = "error_code", required = false, isGetter = true)
    public Number getErrorCode();

    @BridgeProperty(keyPath = "error_code", required = false, isGetter = false)
    public void setErrorCode(Number errorCode);

    @BridgeProperty(keyPath = "sub_error_code", required = false, isGetter = true)
    public Number getSubErrorCode();

    @BridgeProperty(keyPath = "sub_error_code", required = false, isGetter = false)
    public void setSubErrorCode(Number subErrorCode);

    @BridgeProperty(keyPath = "error_msg", required = false, isGetter = true)
    public String getErrorMsg();

    @BridgeProperty(keyPath = "error_msg", required = false, isGetter = false)
    public void setErrorMsg(String errorMsg);
}
