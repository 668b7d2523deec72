/*
 * Declares the bridge result model for an ad authorization call as annotated setter/getter pairs.
 * Each pair is bound by keyPath to one JSON key: adId, error_code, error_msg, sub_error_code or
 * is_success. AdAuthMethod.toResultJson reads the getters to build the callback JSON.
 * AdAuthLegacyCompletion casts the completion's result model to this type before doing so.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface AdAuthResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "adId", required = false)
    void setAdId(String adId);

    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String errorMsg);

    @BridgeProperty(isGetter = true, keyPath = "adId", required = false)
    String getAdId();

    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    /**
     * is_success is the one key marked required; every other property may be left unset.
     */
    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean success);

    @BridgeProperty(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();
}
