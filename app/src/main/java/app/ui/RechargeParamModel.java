/*
 * Declares the recharge request parameters: a required tier id, and an optional free-form
 * log_extra map whose entries RechargeMethod copies into its log data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

// 充值参数定义（IDL风格）
@BridgeParamAnnotation
public interface RechargeParamModel extends XBaseParamModel {

    @BridgeProperty(keyPath = "tier_id", isGetter = true, required = true)
    String getTierId();

    @BridgeProperty(keyPath = "log_extra", isGetter = true, required = false)
    Map<String, Object> getLogExtra();
}
