/*
 * Converts a LiveCoinConsumptionResult into the bridge's CoinConsumptionResult and completes the
 * call. onSuccess adds scene-specific data: a magic gift model for magic gift creation, or the
 * enigma customError for enigma joins. onFailure keeps the status code and, for enigma joins, the
 * customError, with no magic gift data. Both paths end in completionBlock.onSuccess, so a failure
 * reaches the caller as a normal result that only its statusCode and message set apart.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaResult;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionMagicGiftResponse;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionResult;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.HashMap;

// Dispatches consume results — handles success/failure callbacks for coin consumption flows
public final class CoinConsumeResultDispatcher {

    /**
     * Provides the SDK context whose container id is passed to ModelFactory for each model built.
     */
    public final CoinConsumptionMethod bridge;
    public final LiveCoinConsumptionInput input;

    public CoinConsumeResultDispatcher(CoinConsumptionMethod bridge, LiveCoinConsumptionInput input, CompletionBlock<CoinConsumptionResult> completionBlock) {
        this.bridge = bridge;
        this.input = input;
        this.completionBlock = completionBlock;
    }

    /**
     * Receives every outcome, success and failure alike.
     */
    public final CompletionBlock<CoinConsumptionResult> completionBlock;

    public final void onSuccess(LiveCoinConsumptionResult result) {
        // A missing SDK context passes a null container id to ModelFactory.
        String containerId = null;
        BridgeSdkContext context = bridge.IBridgeSdkContext;
        if (context != null) {
            containerId = context.getContainerID();
        }
        CoinConsumptionResult output = (CoinConsumptionResult) ModelFactory.create(CoinConsumptionResult.class, containerId);
        output.setStatusCode(result.statusCode);

        // A null scene type, or any type outside the two cases below, yields only the status code.
        CoinConsumeSceneType type = result.sceneType;
        if (type != null) {
            switch (type) {
                case TYPE_MAGIC_GIFT_CREATE:
                    // The container id is looked up again for the nested model, in the same way as
                    // above.
                    String cid = null;
                    BridgeSdkContext ctx2 = bridge.IBridgeSdkContext;
                    if (ctx2 != null) {
                        cid = ctx2.getContainerID();
                    }
                    CoinConsumeMagicGiftResult giftResult = (CoinConsumeMagicGiftResult) ModelFactory.create(CoinConsumeMagicGiftResult.class, cid);
                    HashMap<String, Boolean> someMap = CoinConsumptionMethod.FLAGS;
                    LiveCoinConsumptionMagicGiftResponse magic = result.magicGiftResult;
                    // Without a magic gift response, a gift model with no values set is still
                    // attached.
                    if (magic != null) {
                        giftResult.setMagicResultId(magic.magicResultId);
                        giftResult.setMagicOptionId(magic.magicOptionId);
                        giftResult.setImage(magic.image);
                        giftResult.setGiftPrice(magic.giftPrice);
                        giftResult.setExpireTimestamp(magic.expireTimestamp);
                        giftResult.setResponseExtra(magic.responseExtra);
                        giftResult.setContrast(magic.isContrast);
                    }
                    output.setMagicGiftResult(giftResult);
                    break;
                case TYPE_JOIN_ENIGMA:
                    LiveCoinConsumptionEnigmaResult enigma = result.enigmaResult;
                    // Only a non-null customError is copied. For results from
                    // CoinConsumeEnigmaCallback, it is JSON text.
                    if (enigma != null && enigma.customError != null) {
                        output.setEnigmaCustomError(enigma.customError);
                    }
                    break;
            }
        }

        LiveLogger.i("LiveCoinConsumptionMethodImpl", "handle success, input=" + input + ", result=" + result);
        // The message names the scene type and JSB flag and is passed alongside the model.
        completionBlock.onSuccess(output, "LiveCoinConsumptionSuccess: sceneType=" + result.sceneType + " , isFromJSB=" + result.isFromJSB);
    }

    public final void onFailure(LiveCoinConsumptionResult result, Throwable throwable) {
        String containerId = null;
        BridgeSdkContext context = bridge.IBridgeSdkContext;
        if (context != null) {
            containerId = context.getContainerID();
        }
        CoinConsumptionResult output = (CoinConsumptionResult) ModelFactory.create(CoinConsumptionResult.class, containerId);
        output.setStatusCode(result.statusCode);
        // Magic gift data is cleared on every failure.
        output.setMagicGiftResult(null);

        CoinConsumeSceneType type = result.sceneType;
        if (type != null && type == CoinConsumeSceneType.TYPE_JOIN_ENIGMA) {
            LiveCoinConsumptionEnigmaResult enigma = result.enigmaResult;
            if (enigma != null && enigma.customError != null) {
                output.setEnigmaCustomError(enigma.customError);
            }
        }

        LiveLogger.i("LiveCoinConsumptionMethodImpl", "handle fail, input=" + input + ", result=" + result + ", exception=" + throwable);
        // The message adds the status code and the throwable's message, or null when there is no
        // throwable, as with the status-only failures from the enigma callback.
        completionBlock.onSuccess(output, "LiveCoinConsumptionFail: sceneType=" + result.sceneType + " , isFromJSB=" + result.isFromJSB + ", statusCode=" + result.statusCode + ", msg=" + (throwable != null ? throwable.getMessage() : null));
    }
}
