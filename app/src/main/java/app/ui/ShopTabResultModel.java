/*
 * Bridge result model for the shop-tab query. It holds two required keys, hasShopTab and
 * shopTabPosition, and each key has an annotated getter and setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShopTabResultModel extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "hasShopTab", required = true)
    Boolean getHasShopTab();

    /**
     * ShopTabStateHandler sets this to "second_tab", "top_tab" or an empty string.
     */
    @BridgeProperty(isGetter = true, keyPath = "shopTabPosition", required = true)
    String getShopTabPosition();

    @BridgeProperty(isGetter = false, keyPath = "hasShopTab", required = true)
    void setHasShopTab(Boolean bool);

    @BridgeProperty(isGetter = false, keyPath = "shopTabPosition", required = true)
    void setShopTabPosition(String str);
}
