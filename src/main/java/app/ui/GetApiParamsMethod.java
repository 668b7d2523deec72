/*
 * Answers x.getAPIParams with the API parameter map supplied by the network hook in
 * HostDependencies. The handler checks whether the container's PiperData event config lists this
 * method's name, builds a result model for the container ID, fills apiParams, and reports success
 * with an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.sdk.xbridge.runtime.depend.IHostNetworkDepend;
import com.zenlafen.react.bridge.PiperData;

import java.util.LinkedHashMap;

public final class GetApiParamsMethod extends GetApiParamsBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // Results are wrapped in PiperData when the container enables it for this method
        boolean enablePiper = false;
        BridgeSdkContext BridgeSdkContext;
        BridgeSdkContext = IBridgeSdkContext;
        // With no SDK context, PiperData wrapping stays off.
        if (BridgeSdkContext != null) {
            XPiperDataEventConfig config = BridgeSdkContext.getService(XPiperDataEventConfig.class);
            if (config != null && config.containsName(this.getName())) {
                enablePiper = true;
            }
        }

        BridgeSdkContext BridgeSdkContext2;
        BridgeSdkContext2 = IBridgeSdkContext;
        // A null context passes a null container ID to the factory.
        XBaseModel resultModel = ModelFactory.createModel(GetApiParamsResultModel.class, BridgeSdkContext2 == null ? null : BridgeSdkContext2.getContainerID());
        GetApiParamsResultModel result = (GetApiParamsResultModel) resultModel;

        Object params;
        HostDependencies dependencies = HostDependencies.instance;
        IHostNetworkDepend networkDepend;
        // Any missing link (no HostDependencies instance, no network hook, or a null map from it)
        // yields an empty map, so the required apiParams is not left null.
        if (dependencies == null || (networkDepend = dependencies.networkDepend) == null
                || (params = networkDepend.getAPIParams()) == null) {
            params = new LinkedHashMap<>();
        }

        result.setApiParams(enablePiper ? new PiperData(params) : params);
        // Success is reported even when the empty fallback map is used; this handler has no
        // failure path.
        completionBlock.onSuccess((XBaseResultModel) resultModel, "");
    }
}
