/*
 * Declares the bridge model for a created magic gift, whose values are read and written by key
 * path. CoinConsumeResultDispatcher builds one through ModelFactory, fills it from the live SDK's
 * magic gift response and nests it under magicGiftResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface CoinConsumeMagicGiftResult extends XBaseModel {
    /**
     * Five keys are required: expireTimestamp, giftPrice, image, magicOptionId and magicResultId.
     * The keys responseExtra and isContrast may be absent.
     */
    @BridgeProperty(isGetter = true, keyPath = "expireTimestamp", required = true)
    Number getExpireTimestamp();

    @BridgeProperty(isGetter = true, keyPath = "giftPrice", required = true)
    Number getGiftPrice();

    @BridgeProperty(isGetter = true, keyPath = "image", required = true)
    String getImage();

    @BridgeProperty(isGetter = true, keyPath = "magicOptionId", required = true)
    String getMagicOptionId();

    @BridgeProperty(isGetter = true, keyPath = "magicResultId", required = true)
    String getMagicResultId();

    @BridgeProperty(isGetter = true, keyPath = "responseExtra", required = false)
    String getResponseExtra();

    /**
     * The getter and setter for isContrast drop the prefix from their names, but both bind to the
     * same key, because the annotation's keyPath fixes the key and the method name does not.
     */
    @BridgeProperty(isGetter = true, keyPath = "isContrast", required = false)
    Boolean isContrast();

    /**
     * Setters mirror the getters key by key with isGetter false. The dispatcher calls all seven
     * only when a magic gift response is present.
     */
    @BridgeProperty(isGetter = false, keyPath = "expireTimestamp", required = true)
    void setExpireTimestamp(Number value);

    @BridgeProperty(isGetter = false, keyPath = "giftPrice", required = true)
    void setGiftPrice(Number value);

    @BridgeProperty(isGetter = false, keyPath = "image", required = true)
    void setImage(String value);

    @BridgeProperty(isGetter = false, keyPath = "isContrast", required = false)
    void setContrast(Boolean value);

    @BridgeProperty(isGetter = false, keyPath = "magicOptionId", required = true)
    void setMagicOptionId(String value);

    @BridgeProperty(isGetter = false, keyPath = "magicResultId", required = true)
    void setMagicResultId(String value);

    @BridgeProperty(isGetter = false, keyPath = "responseExtra", required = false)
    void setResponseExtra(String value);
}
