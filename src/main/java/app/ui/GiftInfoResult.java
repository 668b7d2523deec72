/*
 * Bridge result model with three required fields, giftName, giftCoins and giftPrice. Each field
 * has a getter and a setter bound to the same key path, and GiftInfoHandler.toGiftInfo sets all
 * three.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@XBridgeResultModel
public interface GiftInfoResult extends XBaseResultModel {
    @XBridgeField(isGetter = true, keyPath = "giftCoins", required = true)
    Number getGiftCoins();

    @XBridgeField(isGetter = true, keyPath = "giftName", required = true)
    String getGiftName();

    /**
     * The price is a string, unlike the numeric coin count.
     */
    @XBridgeField(isGetter = true, keyPath = "giftPrice", required = true)
    String getGiftPrice();

    @XBridgeField(isGetter = false, keyPath = "giftCoins", required = true)
    void setGiftCoins(Number number);

    @XBridgeField(isGetter = false, keyPath = "giftName", required = true)
    void setGiftName(String str);

    @XBridgeField(isGetter = false, keyPath = "giftPrice", required = true)
    void setGiftPrice(String str);
}
