/*
 * Nested bridge model with two optional string keys, trade_order_id and subscription_id, each
 * exposed as a getter/setter pair. SubscriptionReactiveJsbCallback sets it as
 * RechargeQueryResultModel's data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SubscriptionInfo2 extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "trade_order_id", required = false)
    String getTradeOrderId();

    @BridgeProperty(isGetter = false, keyPath = "trade_order_id", required = false)
    void setTradeOrderId(String value);

    @BridgeProperty(isGetter = true, keyPath = "subscription_id", required = false)
    String getSubscriptionId();

    @BridgeProperty(isGetter = false, keyPath = "subscription_id", required = false)
    void setSubscriptionId(String value);
}
