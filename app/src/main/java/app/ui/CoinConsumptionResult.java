/*
 * Declares the result model returned to the caller of liveCoinConsumption: a required statusCode,
 * an optional nested magic gift result and an optional enigma error payload.
 * CoinConsumeResultDispatcher fills it on both success and failure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface CoinConsumptionResult extends XBaseResultModel {
    /**
     * Typed as Object. The dispatcher sets it to the JSON text that the enigma callback serializes
     * from the purchase response's customError.
     */
    @BridgeProperty(isGetter = true, keyPath = "enigmaCustomError", required = false)
    Object getEnigmaCustomError();

    /**
     * nestedClassType tells the bridge to treat this key as a CoinConsumeMagicGiftResult model
     * rather than a plain value.
     */
    @BridgeProperty(isGetter = true, keyPath = "magicGiftResult", nestedClassType = app.ui.CoinConsumeMagicGiftResult.class, required = false)
    CoinConsumeMagicGiftResult getMagicGiftResult();

    @BridgeProperty(isGetter = true, keyPath = "statusCode", required = true)
    Number getStatusCode();

    @BridgeProperty(isGetter = false, keyPath = "enigmaCustomError", required = false)
    void setEnigmaCustomError(Object value);

    @BridgeProperty(isGetter = false, keyPath = "magicGiftResult", nestedClassType = app.ui.CoinConsumeMagicGiftResult.class, required = false)
    void setMagicGiftResult(CoinConsumeMagicGiftResult value);

    @BridgeProperty(isGetter = false, keyPath = "statusCode", required = true)
    void setStatusCode(Number value);
}
