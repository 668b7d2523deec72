/*
 * handle delegates to the static handleRequest. handleRequest logs the params, runs the
 * ribbonHider hook if one is set, then succeeds with is_success true. No path in handleRequest
 * reports failure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides the ribbon by invoking the hook in {@link #ribbonHider},
 * if one is set, and always reports success.
 */
public final class HideRibbonMethod extends HideRibbonMethodBase {

    /**
     * Static, so it is shared by every instance; a null value makes the call a no-op that still
     * succeeds.
     */
    public static Function0<Unit> ribbonHider;

    @Override
    public final void handle(HideRibbonParams params,
                             CompletionBlock<HideRibbonResult> completionBlock,
                             BridgeContext bridgeRuntimeInfo) {
        handleRequest(params, completionBlock);
    }

    public static void handleRequest(HideRibbonParams params,
                                     CompletionBlock<HideRibbonResult> completionBlock) {
        int logLevel = LogConfig.level;
        Logger.log(Logger.newBuilder().append("handle, start, params:").append(params));
        // Copied into a local so that a reassignment between the null check and invoke cannot
        // cause a NullPointerException.
        Function0<Unit> hider = ribbonHider;
        if (hider != null) {
            hider.invoke();
        }
        HideRibbonResult result = (HideRibbonResult) ModelFactory.create(HideRibbonResult.class, null);
        result.setSuccess(true);
        completionBlock.onSuccess(result, "");
    }
}
