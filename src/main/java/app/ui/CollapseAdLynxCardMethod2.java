/*
 * Handles collapseAdLynxCard by posting a CollapseAdLynxCardEvent with the requested stage and the
 * hash code of the provided SparkView, then reporting success with an empty result model.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class CollapseAdLynxCardMethod2 extends CollapseAdLynxCardBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        Object obj;
        AdRecordSource adRecordSource;
        ObjectProvider provider;
        CollapseAdLynxCardParams collapseAdLynxCardParams = (CollapseAdLynxCardParams) model;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        String str = null;
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = SparkContext.Companion.getHybridContext(containerID);
        // Stays 0 unless every lookup in the chain yields a non-null object.
        int i = 0;
        if (!(hybridContext == null || (adRecordSource = hybridContext.getService(AdRecordSource.class)) == null || (provider = adRecordSource.getProvider(SparkView.class)) == null || (obj = provider.get()) == null)) {
            i = obj.hashCode();
        }
        // Relies on stage being present, as the params model marks it required; intValue
        // truncates, so a stage of 2.7 is sent as 2.
        AdEventBus.post(new CollapseAdLynxCardEvent(collapseAdLynxCardParams.getStage().intValue(), i));
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        // Success follows the post; the container ID is read again to build the result.
        block.onSuccess((CollapseAdLynxCardResult) ModelFactory.create(CollapseAdLynxCardResult.class, str), "");
    }
}
