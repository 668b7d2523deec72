/*
 * Describes the requestParams object a page sends to the ecAddToCart bridge call, with each getter
 * mapped to a JSON key through its keyPath. AddToCartBridge reads these values into the cart
 * service's request and narrows the two Number fields to int.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

public interface AddToCartRequestParams extends XBaseModel {

    @BridgeProperty(keyPath = "productId", isGetter = true, required = true)
    String getProductId();

    @BridgeProperty(keyPath = "sellerId", isGetter = true, required = true)
    String getSellerId();

    @BridgeProperty(keyPath = "skuId", isGetter = true, required = false)
    String getSkuId();

    /**
     * Required; it arrives as a Number and is cut to int by intValue, so 2.9 becomes 2.
     */
    @BridgeProperty(keyPath = "addCount", isGetter = true, required = true)
    Number getAddCount();

    @BridgeProperty(keyPath = "addItemSourcePage", isGetter = true, required = true)
    Number getAddItemSourcePage();

    @BridgeProperty(keyPath = "pageSourceInfo", isGetter = true, required = false)
    String getPageSourceInfo();

    @BridgeProperty(keyPath = "chainKey", isGetter = true, required = false)
    String getChainKey();

    @BridgeProperty(keyPath = "entranceInfo", isGetter = true, required = false)
    String getEntranceInfo();

    @BridgeProperty(keyPath = "otherParams", isGetter = true, required = false)
    Map<String, Object> getOtherParams();

    @BridgeProperty(
        keyPath = "platformLinkBasedItem",
        isGetter = true,
        required = false,
        nestedClassType = PlatformLinkItem.class
    )
    PlatformLinkItem getPlatformLinkBasedItem();
}
