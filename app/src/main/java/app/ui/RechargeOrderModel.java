/*
 * Nested order record carried in the data field of a recharge result. The setter and getter of
 * each property are mapped to the same key, either trade_order_id or tier_id, and both are marked
 * required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

// 嵌套模型：订单数据
public interface RechargeOrderModel extends XBaseModel {

    @BridgeProperty(keyPath = "trade_order_id", isGetter = false, required = true)
    void setTradeOrderId(String tradeOrderId);

    @BridgeProperty(keyPath = "trade_order_id", isGetter = true, required = true)
    String getTradeOrderId();

    @BridgeProperty(keyPath = "tier_id", isGetter = false, required = true)
    void setTierId(String tierId);

    @BridgeProperty(keyPath = "tier_id", isGetter = true, required = true)
    String getTierId();
}
