/*
 * Handles didSelectScore by posting a DidSelectScoreEvent carrying the provided SparkView's hash
 * code, but only when score_result is present; success with an empty result model is reported
 * either way.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class DidSelectScoreMethod2 extends DidSelectScoreBridge {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
        AdRecordSource adRecordSource;
        DidSelectScoreParams didSelectScoreParams = (DidSelectScoreParams) model;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        String str = null;
        String containerID = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        HybridContext hybridContext = SparkContext.Companion.getHybridContext(containerID);
        // The AdRecordSource is resolved up front, before the score is checked, and stays null
        // without a hybrid context.
        if (hybridContext != null) {
            adRecordSource = hybridContext.getService(AdRecordSource.class);
        } else {
            adRecordSource = null;
        }
        Number scoreResult = didSelectScoreParams.getScoreResult();
        // score_result is optional: when absent no event is posted, yet the handler still falls
        // through to onSuccess.
        if (scoreResult != null) {
            ObjectProvider provider;
            Object obj;
            // i is 0 when the source, provider or provided object is null.
            int i = 0;
            if (!(adRecordSource == null || (provider = adRecordSource.getProvider(SparkView.class)) == null || (obj = provider.get()) == null)) {
                i = obj.hashCode();
            }
            scoreResult.intValue();
            AdEventBus.post(new DidSelectScoreEvent(i));
        }
        BridgeSdkContext bridgeSdkContext2 = this.IBridgeSdkContext;
        if (bridgeSdkContext2 != null) {
            str = bridgeSdkContext2.getContainerID();
        }
        block.onSuccess((DidSelectScoreResult) ModelFactory.create(DidSelectScoreResult.class, str), "");
    }
}
