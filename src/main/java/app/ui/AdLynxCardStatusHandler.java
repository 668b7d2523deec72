/*
 * Handles the adLynxCardStatus bridge call by turning its params into an AdStatusEvent and posting
 * it through EventPoster. It reads the integer status and resolves the hash code of the hosting
 * container view through the hybrid context found by the SDK container ID. It also converts the
 * optional scene and container key to strings. After posting, it reports success with an
 * AdLynxCardStatusResult.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AdLynxCardStatusHandler extends AdLynxCardStatusBase {

    @Override
    public final void handle(
            XBaseParamModel xParams,
            CompletionBlock xReturn,
            BridgeCallContext bridgeContext) {
        int value;
        int componentHash;
        String sceneStr;
        String containerKeyStr;
        AdLynxCardStatusParams params;
        Object sceneObj;
        Object containerKeyObj;
        String dummy;
        dummy = null;
        params = (AdLynxCardStatusParams) xParams;
        // status is declared required in the params model, so intValue is taken without a null
        // check; a value of 2.7 arrives as 2.
        value = params.getStatus().intValue();
        componentHash = 0;
        SparkContextCompanion companion = SparkContext.Companion;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        // containerID stays null when IBridgeSdkContext is absent, and the hybrid context lookup
        // then runs with null.
        String containerID = null;
        if (sdkContext != null) {
            containerID = sdkContext.getContainerID();
        }
        companion.getClass();
        HybridContext hybridContext; AdRecordSource source; SparkSupplier supplier; Object provider;
        hybridContext = SparkContextCompanion.findHybridContext(containerID);
        // Identity of the hosting container view, 0 when it cannot be resolved
        if (hybridContext != null) {
            source = hybridContext.getService(AdRecordSource.class);
            if (source != null) {
                supplier = source.getSupplier(ContainerView.class);
                if (supplier != null) {
                    provider = supplier.get();
                    if (provider != null) {
                        // The event carries only the provider object's hash code, not the object
                        // itself.
                        componentHash = provider.hashCode();
                    }
                }
            }
        }
        sceneObj = params.getScene();
        sceneStr = null;
        // A non-null scene is passed as its toString text, and an absent scene stays null;
        // containerKey is handled the same way below.
        if (sceneObj != null) {
            sceneStr = sceneObj.toString();
        }
        containerKeyObj = params.getContainerKey();
        containerKeyStr = null;
        if (containerKeyObj != null) {
            containerKeyStr = containerKeyObj.toString();
        }
        // Event fields in constructor order: status, component hash, scene string, container key
        // string.
        AdStatusEvent event = new AdStatusEvent(value, componentHash, sceneStr, containerKeyStr);
        EventPoster.post(event);
        BridgeSdkContext sdkContext2 = IBridgeSdkContext;
        if (sdkContext2 != null) {
            // The container ID is re-read here and passed to ModelFactory.createModel together
            // with the result class.
            dummy = sdkContext2.getContainerID();
        }
        xReturn.onSuccess(
                (XBaseResultModel) ModelFactory.createModel(AdLynxCardStatusResult.class, dummy),
                "post status success");
    }
}
