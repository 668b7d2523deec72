/*
 * Handles the deleteLynxCard bridge call. It resolves the card's diff type, then posts a delayed
 * runnable on the main handler and reports success at once. The event source comes from the Spark
 * context of the calling container and may be null.
 */
package app.ui;

import Y.ARunnableS19S1100000_16;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import kotlin.Pair;

public final class DeleteLynxCardHandler extends BaseDeleteLynxCard {

    /**
     * Maps card type numbers to diff type names; only 15 is filled.
     */
    public final Map<Integer, String> cardTypeNames;

    /**
     * 卡片类型 15 对应 lynx_card_dislike
     */
    public DeleteLynxCardHandler() {
        cardTypeNames = MapUtilsKt.mutableMapOf(new Pair<>(15, "lynx_card_dislike"));
    }

    @Override
    public final void handle(DeleteLynxCardParams params, CompletionBlock<DeleteLynxCardResult> callback, BridgeContext2 bridgeContext) {
        try {
            HybridContext hybridContext =
                    SparkContext.Companion.findContext(IBridgeSdkContext != null ?
                            IBridgeSdkContext.getContainerID() : null);

            AwemeEventSource awemeEventSource =
                    hybridContext != null ? (AwemeEventSource) hybridContext.getDependency(AwemeEventSource.class) : null;

            String diffType = params.getDiffType();

            // An explicit diffType wins. Otherwise the card type is looked up, and an unknown type
            // falls back to "lynx_card_dislike", so cardType 15 and cardType 3 both give that
            // value.
            if (diffType == null) {
                Map<Integer, String> map = cardTypeNames;
                // A null cardType throws here and ends in the failure path.
                diffType = (String) map.get(params.getCardType().intValue());
                if (diffType == null) {
                    diffType = "lynx_card_dislike";
                }
            }

            // Drops anything still queued for DeleteLynxCardTask.INSTANCE before the new runnable
            // is posted.
            MainHandlerHolder.removeCallbacks(DeleteLynxCardTask.INSTANCE);

            // The runnable runs 400 ms later, but success is reported right away, so the callback
            // returns before it executes.
            MainHandlerHolder.postDelayed(400L, new ARunnableS19S1100000_16(awemeEventSource, diffType, 16));

            XBaseResultModel defaultResult = (XBaseResultModel) XModelFactory.createModel(
                    IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null,
                    ReflectionHelper.getKClass(DeleteLynxCardResult.class));

            callback.onSuccess(defaultResult, "delete card success");

        } catch (Throwable th) {
            // Any throwable yields failure code 0 with a fixed message.
            BridgeCallbacks.onFailure(callback, 0, "delete card failed", null, 4);
        }
    }
}
