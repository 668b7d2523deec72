/*
 * Handles closePopUpWindow by posting a ClosePopUpWindowEvent, which carries no data, on
 * AdEventBus and then reporting success with an empty result model built for the bridge's
 * container ID.
 */
package app.ui;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ClosePopUpWindowMethod extends ClosePopUpWindowBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        Object obj;
        AdRecordSource adRecordSource;
        ObjectProvider provider;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        String str = null;
        // containerID is null when no SDK context is attached; the hybrid context lookup still
        // runs with that value.
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = SparkContext.Companion.getHybridContext(containerID);
        if (!(hybridContext == null || (adRecordSource = hybridContext.getService(AdRecordSource.class)) == null || (provider = adRecordSource.getProvider(View.class)) == null || (obj = provider.get()) == null)) {
            obj.hashCode();
        }
        // The event is posted whether or not the View lookup above found anything.
        AdEventBus.post(new ClosePopUpWindowEvent());
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        // No path returns early, so the block always gets onSuccess.
        block.onSuccess((ClosePopUpWindowResult) ModelFactory.create(ClosePopUpWindowResult.class, str), "");
    }
}
