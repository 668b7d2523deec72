/*
 * Bridge data model carrying a trade order id and a subscription id, each exposed as a getter and
 * setter pair bound to the same key path. Neither key is required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SubscriptionDataModel extends XBaseModel {
    /**
     * The getter and the setter share a key path, so a value set here is read back under
     * "trade_order_id" when the model is serialized.
     */
    @BridgeProperty(isGetter = true, keyPath = "trade_order_id", required = false)
    String getTradeOrderId();

    @BridgeProperty(isGetter = false, keyPath = "trade_order_id", required = false)
    void setTradeOrderId(String tradeOrderId);

    @BridgeProperty(isGetter = true, keyPath = "subscription_id", required = false)
    String getSubscriptionId();

    @BridgeProperty(isGetter = false, keyPath = "subscription_id", required = false)
    void setSubscriptionId(String subscriptionId);

}
