/*
 * Result model for a bridge call, declared as getter/setter pairs that each map one key through
 * BridgeProperty. is_success is required, while error_code, error_msg, data and sub_error_code are
 * optional. SubscriptionReactiveJsbCallback fills it with is_success true and data on success, or
 * with false plus the error fields on failure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface RechargeQueryResultModel extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeProperty(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean value);

    @BridgeProperty(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeProperty(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number value);

    @BridgeProperty(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    @BridgeProperty(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String value);

    /**
     * The data key holds a nested SubscriptionInfo2, named by nestedClassType, which carries the
     * trade order id and the subscription id.
     */
    @BridgeProperty(keyPath = "data", isGetter = true, nestedClassType = SubscriptionInfo2.class, required = false)
    SubscriptionInfo2 getData();

    @BridgeProperty(keyPath = "data", isGetter = false, nestedClassType = SubscriptionInfo2.class, required = false)
    void setData(SubscriptionInfo2 data);

    @BridgeProperty(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();

    @BridgeProperty(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number subErrorCode);
}
