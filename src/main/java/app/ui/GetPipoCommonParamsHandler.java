/*
 * Handles the getPipoCommonParams bridge call synchronously. It ignores the incoming params,
 * creates a ParamsStringResult through ModelFactory, fills paramsString from the cashier service's
 * getCommonParams, and reports success with an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService;

public final class GetPipoCommonParamsHandler extends GetPipoCommonParamsBridge {
    
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        ParamsStringResult result = (ParamsStringResult) ModelFactory.createModel(ParamsStringResult.class, null);
        // Fills the required paramsString key before success is reported.
        result.setParamsString(ServiceManager.get().getService(IPIPOCashierService.class).getCommonParams());
        completionBlock.onSuccess(result, "");
    }
}
