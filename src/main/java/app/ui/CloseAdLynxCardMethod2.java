/*
 * Handles closeAdLynxCard by posting a DownloadClickEvent on AdEventBus with the hash code of the
 * SparkView the hybrid context provides, then reports success with an empty result model built for
 * the same container ID.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class CloseAdLynxCardMethod2 extends CloseAdLynxCardBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        Object obj;
        AdRecordSource adRecordSource;
        ObjectProvider provider;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        String str = null;
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = SparkContext.Companion.getHybridContext(containerID);
        // i stays 0 when any link in the chain, hybrid context, AdRecordSource, provider or
        // provided object, is null.
        int i = 0;
        if (!(hybridContext == null || (adRecordSource = hybridContext.getService(AdRecordSource.class)) == null || (provider = adRecordSource.getProvider(SparkView.class)) == null || (obj = provider.get()) == null)) {
            i = obj.hashCode();
        }
        AdEventBus.post(new DownloadClickEvent(i));
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        // The container ID is read again for the result model; the success message is an empty
        // string.
        block.onSuccess((CloseAdLynxCardResult) ModelFactory.create(CloseAdLynxCardResult.class, str), "");
    }
}
