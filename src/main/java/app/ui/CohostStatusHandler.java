/*
 * Handles cohostStatusQuery by passing the caller's uid list to the interact service and returning
 * the display status map it gives back, inside a freshly created result model. The work is
 * synchronous, so onSuccess fires before handle returns.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

final public class CohostStatusHandler extends CohostStatusMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        CohostStatusParam cohostStatusParam = (CohostStatusParam) xBaseParamModel;
        IInteractService iInteractService = ServiceLocator26.get(IInteractService.class);
        CohostStatusResult create = (CohostStatusResult) ModelFactory.create(CohostStatusResult.class, null);
        // The two empty maps fill the service's remaining arguments; only the uid list comes from
        // the caller.
        create.setDisplayStatusMap(iInteractService.queryDisplayStatusMap(cohostStatusParam.getUidList(), MapUtilsKt.emptyMap(), MapUtilsKt.emptyMap()));
        completionBlock.onSuccess(create, "");
    }
}
