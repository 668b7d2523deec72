/*
 * Bridge result model for subscription creation. Each getter is paired with a setter under the
 * same key path, "data" nests a SubscriptionDataModel, and only is_success is marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation
public interface RechargeResultModel2 extends XBaseResultModel {
    /**
     * Nested model; its ids are serialized under "data".
     */
    @BridgeField(isGetter = true, keyPath = "data", nestedClassType = SubscriptionDataModel.class, required = false)
    SubscriptionDataModel getData();

    // 错误信息
    @BridgeField(isGetter = true, keyPath = "error_code", required = false)
    Number getErrorCode();

    @BridgeField(isGetter = true, keyPath = "error_msg", required = false)
    String getErrorMsg();

    /**
     * May be null; SubscriptionResultMethod.toResultJson writes 0 in that case.
     */
    @BridgeField(isGetter = true, keyPath = "sub_error_code", required = false)
    Number getSubErrorCode();

    // 状态信息
    @BridgeField(isGetter = true, keyPath = "is_success", required = true)
    Boolean isSuccess();

    @BridgeField(isGetter = false, keyPath = "data", nestedClassType = SubscriptionDataModel.class, required = false)
    void setData(SubscriptionDataModel subscriptionDataModel);

    @BridgeField(isGetter = false, keyPath = "error_code", required = false)
    void setErrorCode(Number number);

    @BridgeField(isGetter = false, keyPath = "error_msg", required = false)
    void setErrorMsg(String str);

    @BridgeField(isGetter = false, keyPath = "sub_error_code", required = false)
    void setSubErrorCode(Number number);

    /**
     * The only required field, so every response built from this model should set it.
     */
    @BridgeField(isGetter = false, keyPath = "is_success", required = true)
    void setSuccess(Boolean bool);
}
