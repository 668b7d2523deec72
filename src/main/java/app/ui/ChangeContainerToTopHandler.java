/*
 * Handles the changeContainerToTop call by reading stayTime as a long and posting a
 * ChangeContainerToTopEvent that carries it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ChangeContainerToTopHandler extends ChangeContainerToTopSpec {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        long stayTime = ((ChangeContainerToTopParam) xBaseParamModel).getStayTime().longValue();
        // A stayTime of 0 posts nothing; longValue truncates fractions, so 0.5 also becomes 0 and
        // is skipped.
        if (stayTime != 0) {
            EventBus2.post(new ChangeContainerToTopEvent(stayTime));
        }
    }
}
