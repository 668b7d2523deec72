/*
 * Holds optional, snake_case keyed settings for the SKU panel, and every key may be missing.
 * AddToCartBridge turns biz_type and sku_type into Integer, keeping null as null, and passes the
 * other values through unchanged.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface SkuPanelParams extends XBaseModel {

    @BridgeProperty(keyPath = "biz_type", isGetter = true, required = false)
    Number getBizType();

    @BridgeProperty(keyPath = "sku_type", isGetter = true, required = false)
    Number getSkuType();

    @BridgeProperty(keyPath = "btm", isGetter = true, required = false)
    String getBtm();

    @BridgeProperty(keyPath = "bcm", isGetter = true, required = false)
    String getBcm();

    /**
     * Boxed Boolean, so an absent need_request can stay null rather than becoming false.
     */
    @BridgeProperty(keyPath = "need_request", isGetter = true, required = false)
    Boolean getNeedRequest();

    @BridgeProperty(keyPath = "enter_from", isGetter = true, required = false)
    String getEnterFrom();

    @BridgeProperty(keyPath = "trackParams", isGetter = true, required = false)
    String getTrackParams();

    @BridgeProperty(keyPath = "other_params", isGetter = true, required = false)
    Map<String, Object> getOtherParams();
}
