/*
 * Optional nested item under platformLinkBasedItem; any of its three keys may be absent, and
 * AddToCartBridge copies each one, null or not, into a PlatformLinkInfo.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PlatformLinkItem extends XBaseModel {

    @BridgeProperty(keyPath = "skuId", isGetter = true, required = false)
    String getSkuId();

    @BridgeProperty(keyPath = "productId", isGetter = true, required = false)
    String getProductId();

    @BridgeProperty(keyPath = "sellerId", isGetter = true, required = false)
    String getSellerId();
}
