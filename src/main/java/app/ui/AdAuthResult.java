package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * Result model for the ad auth call. Each setter and getter share one JSON key, so changing a
 * keyPath changes the payload on both sides.
 */
@BridgeResultModelAnnotation
public interface AdAuthResult extends XBaseResultModel {
    @BridgeField(isGetter = false, keyPath = "adId", required = false)
    void setAdId(String str);

    @BridgeField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String str);

    @BridgeField(isGetter = true, keyPath = "adId", required = false)
    String getAdId();

    @BridgeField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    /**
     * is_success is the only required field; every other one may stay unset.
     */
    @BridgeField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);

    @BridgeField(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @BridgeField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeField(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();
}
