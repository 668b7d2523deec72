/*
 * Answers multiTabSubContainerSize by reading a stored width and height pair from the global data
 * channel and returning it in a new result model.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlin.Pair;

public final class MultiTabSubContainerSizeHandler extends MultiTabSubContainerSizeMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // Looked up by the PairDataKey class; when the pair is null, both sizes are set to null.
        Pair pair = (Pair) DataChannelGlobal.LLILLJJLI.cd0(PairDataKey.class);
        MultiTabSubContainerSizeResultModel multiTabSubContainerSizeResultModel = (MultiTabSubContainerSizeResultModel) ModelFactory.create(MultiTabSubContainerSizeResultModel.class, null);
        // The pair's first element is the width and its second element is the height.
        multiTabSubContainerSizeResultModel.setWidth(pair != null ? (Number) pair.getFirst() : null);
        multiTabSubContainerSizeResultModel.setHeight(pair != null ? (Number) pair.getSecond() : null);
        // Reports success with an empty message, even when both sizes are null.
        completionBlock.onSuccess(multiTabSubContainerSizeResultModel, "");
    }
}
