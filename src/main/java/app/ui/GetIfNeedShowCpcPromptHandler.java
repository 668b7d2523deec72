/*
 * Answers getIfNeedShowCpcPrompt by asking the gift service whether the prompt should show. It
 * stores that value in a new result model and reports success at once with an empty message; the
 * input model is never read.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

final public class GetIfNeedShowCpcPromptHandler extends GetIfNeedShowCpcPromptMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        IfNeedShowCpcPromptResult create = (IfNeedShowCpcPromptResult) ModelFactory.create(IfNeedShowCpcPromptResult.class, null);
        create.setIfNeedShowCpcPrompt(ServiceLocator26.get(IGiftService.class).shouldShowCPCMessageFromService());
        completionBlock.onSuccess(create, "");
    }
}
