/*
 * Declares the parameter model the bridge parses for liveCoinConsumption: required coinAmount,
 * retryTimes, sceneSource and sceneType, plus optional nested magic gift and enigma parameter
 * models.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface CoinConsumptionRequest extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "coinAmount", required = true)
    Number getCoinAmount();

    @BridgeProperty(isGetter = true, keyPath = "enigmaParams", nestedClassType = EnigmaParams.class, required = false)
    EnigmaParams getEnigmaParams();

    @BridgeProperty(isGetter = true, keyPath = "magicGiftParams", nestedClassType = MagicGiftParams.class, required = false)
    MagicGiftParams getMagicGiftParams();

    @BridgeProperty(isGetter = true, keyPath = "retryTimes", required = true)
    Number getRetryTimes();

    @BridgeProperty(isGetter = true, keyPath = "sceneSource", required = true)
    String getSceneSource();

    /**
     * sceneType is an enum key limited to magic_gift_create and join_enigma, the two scenes
     * CoinConsumeHelper handles.
     */
    @BridgeOptions(option = {"magic_gift_create", "join_enigma"})
    @BridgeProperty(isGetter = true, keyPath = "sceneType", isEnum = true, required = true)
    String getSceneType();
}
