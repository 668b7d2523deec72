/*
 * Answers the getServerTime bridge call with the network layer's server clock in milliseconds,
 * read from a lazily resolved INetwork. A positive time is returned as serverTimestamp. A missing
 * network instance, a non-positive time or any exception reports failure instead.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.network.INetwork;

public final class GetServerTimeMethod extends AbstractGetServerTimeMethod {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeCallContext bridgeContext) {
        try {
            INetwork iNetwork = (INetwork) DynamicLazyHolder.lazyInstance.getValue();
            if (iNetwork != null) {
                long serverTimeMillis = iNetwork.getServerTimeMillis();
                // Zero or a negative value counts as unavailable, so 0 falls through to the
                // failure path instead of being returned.
                if (serverTimeMillis > 0) {
                    GetServerTimeResult getServerTimeResult = (GetServerTimeResult) ModelFactory.create(GetServerTimeResult.class, "GetServerTime");
                    getServerTimeResult.setServerTimestamp(Long.valueOf(serverTimeMillis));
                    completionBlock.onSuccess(getServerTimeResult, "");
                    return;
                }
            }
            ((GetServerTimeResult) ModelFactory.create(GetServerTimeResult.class, "GetServerTime")).setServerTimestamp(0L);
            // This is reached when the network instance is null or the time is not positive.
            BridgeCallbacks.onFailure(completionBlock, 0, "Failed to get server time", null, 4);
        } catch (Exception e) {
            ((GetServerTimeResult) ModelFactory.create(GetServerTimeResult.class, "GetServerTime")).setServerTimestamp(0L);
            // The exception message is appended to the failure text, and a null message shows up
            // as "null".
            BridgeCallbacks.onFailure(completionBlock, 0, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Get server time as exception: ").append(e.getMessage())), null, 4);
        }
    }
}
