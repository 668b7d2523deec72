/*
 * Bridge handler for interactionAdEggStatus. It casts the incoming model to AdEggStatusParams and
 * posts an InteractionAdEggStatusEvent carrying its key on EventBus2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class AdEggStatusHandler extends AdEggStatusMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        AdEggStatusParams p = (AdEggStatusParams) xBaseParamModel;
        EventBus2.post(new InteractionAdEggStatusEvent(p.getKey()));
    }
}
