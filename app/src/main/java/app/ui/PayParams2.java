/*
 * Declares the parameters of a pay request: a required trade_order_id and an optional log_extra
 * map, each exposed only through a getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface PayParams2 extends XBaseParamModel {
    @BridgeProperty(keyPath = "log_extra", required = false, isGetter = true)
    Map<String, Object> getLogExtra();

    @BridgeProperty(keyPath = "trade_order_id", required = true, isGetter = true)
    String getTradeOrderId();
}
