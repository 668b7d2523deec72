/*
 * Declares the result of a pay request as paired getters and setters over five keys. is_success is
 * the only key marked required; error_code, error_msg, sub_error_code and a nested data object
 * typed as PayOrderData are optional. The pay listeners fill this model on success, failure and
 * cancel, and PaySelectBridge.buildPaySelectResult turns it into JSON.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PaySelectResult extends XBaseResultModel {
    /**
     * The getter and setter for data both name PayOrderData as nestedClassType, so both must
     * change together if the nested model changes.
     */
    @BridgeProperty(keyPath = "data", nestedClassType = PayOrderData.class, isGetter = true, required = false)
    PayOrderData getData();

    @BridgeProperty(keyPath = "error_code", isGetter = true, required = false)
    Number getErrorCode();

    @BridgeProperty(keyPath = "error_msg", isGetter = true, required = false)
    String getErrorMsg();

    @BridgeProperty(keyPath = "sub_error_code", isGetter = true, required = false)
    Number getSubErrorCode();

    @BridgeProperty(keyPath = "is_success", isGetter = true, required = true)
    Boolean isSuccess();

    @BridgeProperty(keyPath = "data", nestedClassType = PayOrderData.class, isGetter = false, required = false)
    void setData(PayOrderData data);

    @BridgeProperty(keyPath = "error_code", isGetter = false, required = false)
    void setErrorCode(Number value);

    @BridgeProperty(keyPath = "error_msg", isGetter = false, required = false)
    void setErrorMsg(String value);

    @BridgeProperty(keyPath = "sub_error_code", isGetter = false, required = false)
    void setSubErrorCode(Number value);

    @BridgeProperty(keyPath = "is_success", isGetter = false, required = true)
    void setSuccess(Boolean value);
}
