package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

/**
 * Core request fields; productId, sellerId, addCount and addItemSourcePage are required, and the
 * rest may be null.
 */
public interface AddToCartRequestParams extends XBaseModel {

    @ModelField(keyPath = "productId", isGetter = true, required = true)
    String getProductId();

    @ModelField(keyPath = "sellerId", isGetter = true, required = true)
    String getSellerId();

    @ModelField(keyPath = "skuId", isGetter = true, required = false)
    String getSkuId();

    /**
     * Arrives as an untyped number; the bridge reads it with intValue, so any fractional part is
     * dropped.
     */
    @ModelField(keyPath = "addCount", isGetter = true, required = true)
    Number getAddCount();

    @ModelField(keyPath = "addItemSourcePage", isGetter = true, required = true)
    Number getAddItemSourcePage();

    @ModelField(keyPath = "pageSourceInfo", isGetter = true, required = false)
    String getPageSourceInfo();

    @ModelField(keyPath = "chainKey", isGetter = true, required = false)
    String getChainKey();

    @ModelField(keyPath = "entranceInfo", isGetter = true, required = false)
    String getEntranceInfo();

    @ModelField(keyPath = "otherParams", isGetter = true, required = false)
    Map<String, Object> getOtherParams();

    /**
     * Optional nested item; when present, its three ids are copied into a PlatformLinkInfo.
     */
    @ModelField(
        keyPath = "platformLinkBasedItem",
        isGetter = true,
        required = false,
        nestedClassType = PlatformLinkItem.class
    )
    PlatformLinkItem getPlatformLinkBasedItem();
}
