/*
 * Declares the recharge result that RechargeHandler.toResultJson serializes. It has a required
 * success flag, optional error code, sub error code and message fields, and an optional nested
 * RechargeOrderModel under data. Each field is a setter and getter pair sharing one key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

// 充值结果返回值
@BridgeResultAnnotation
public interface RechargeResultModel extends XBaseResultModel {

    @BridgeFieldAnnotation(keyPath = "is_success", isGetter = false, required = true)
    void setSuccess(Boolean isSuccess);

    /**
     * Returns a boxed Boolean, so a caller that unboxes it directly throws on null; toResultJson
     * passes it through unchanged.
     */
    @BridgeFieldAnnotation(keyPath = "is_success", isGetter = true, required = true)
    Boolean isSuccess();

    // 充值错误码
    @BridgeFieldAnnotation(keyPath = "error_code", isGetter = false, required = false)
    void setErrorCode(Number errorCode);

    @BridgeFieldAnnotation(keyPath = "error_code", isGetter = true, required = false)
    Number getErrorCode();

    // 子错误码
    @BridgeFieldAnnotation(keyPath = "sub_error_code", isGetter = false, required = false)
    void setSubErrorCode(Number subErrorCode);

    @BridgeFieldAnnotation(keyPath = "sub_error_code", isGetter = true, required = false)
    Number getSubErrorCode();

    // 错误信息
    @BridgeFieldAnnotation(keyPath = "error_msg", isGetter = false, required = false)
    void setErrorMsg(String errorMsg);

    @BridgeFieldAnnotation(keyPath = "error_msg", isGetter = true, required = false)
    String getErrorMsg();

    // 订单数据
    @BridgeFieldAnnotation(keyPath = "data", isGetter = false, nestedClassType = RechargeOrderModel.class, required = false)
    void setData(RechargeOrderModel rechargeOrderModel);

    @BridgeFieldAnnotation(keyPath = "data", isGetter = true, nestedClassType = RechargeOrderModel.class, required = false)
    RechargeOrderModel getData();
}
