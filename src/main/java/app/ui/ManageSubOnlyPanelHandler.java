/*
 * Serves manageSubOnlyPanel by passing the action number as an int to the subscribe manager's
 * manageSubOnlyPanel and returning its Boolean answer as panelHasOpened.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ManageSubOnlyPanelHandler extends ManageSubOnlyPanelMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock<ManageSubOnlyPanelResult> completionBlock, BridgeContext bridgeContext)
    {
        ManageSubOnlyPanelParams xParams = (ManageSubOnlyPanelParams) xBaseParamModel;
        // Unlike the storage handlers, this handler checks no context and creates the result with
        // a null container ID.
        ManageSubOnlyPanelResult xResult = (ManageSubOnlyPanelResult) ModelFactory.create(ManageSubOnlyPanelResult.class,null);
        xResult.setPanelHasOpened(ServiceLocator.getService(ISubscribeService.class).getSubscribeManager().manageSubOnlyPanel(xParams.getAction().intValue()));
        completionBlock.onSuccess(xResult, "");
    }
}
