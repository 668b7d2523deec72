/*
 * Declares a nested bridge model that carries one required string, trade_order_id, through a
 * getter and a setter sharing that key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PayOrderData extends XBaseModel {
    @BridgeProperty(keyPath = "trade_order_id", required = true, isGetter = true)
    String getTradeOrderId();

    @BridgeProperty(keyPath = "trade_order_id", required = true, isGetter = false)
    void setTradeOrderId(String value);
}
