/*
 * Routes a product page bridge action to whichever receiver the bridge context offers, in a fixed
 * order of preference. A SeaPdpCommunicationContext comes first, then the PdpViewModel's action
 * receiver, then JsBridge. With none of them, it reports a cross-module communication error and
 * fails the call. The name and context checks fail the block with code 0, where the content
 * trigger uses -1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.lang.ref.Reference;

public final class PdpTriggerAction extends PdpInvokeActionMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext callContext) {
        boolean z;
        PdpInvokeActionParams pdpInvokeActionParams = (PdpInvokeActionParams) xBaseParamModel;
        String name = pdpInvokeActionParams.getName();
        if (name.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            BridgeCallbacks.fail(completionBlock, 0, "empty event name", null, 4);
            return;
        }
        BridgeSdkContext iBridgeSdkContext = this.IBridgeSdkContext;
        if (iBridgeSdkContext == null) {
            BridgeCallbacks.fail(completionBlock, 0, "bridge context is empty", null, 4);
            return;
        }
        SeaPdpCommunicationContext seaPdpCommunicationContext = iBridgeSdkContext.getService(SeaPdpCommunicationContext.class);
        PdpViewModel pdpViewModel = iBridgeSdkContext.getService(PdpViewModel.class);
        JsBridge jsBridge = iBridgeSdkContext.getService(JsBridge.class);
        // Once the communication context exists, the view model and JsBridge are never used, even
        // when its service reference is missing or cleared.
        if (seaPdpCommunicationContext != null) {
            Reference reference = seaPdpCommunicationContext.serviceRef;
            if (reference != null) {
                // The service is held through a Reference, so get can return null; in that case
                // the request is not tracked.
                ISeaPdpCommunicationService iSeaPdpCommunicationService = (ISeaPdpCommunicationService) reference.get();
                if (iSeaPdpCommunicationService != null) {
                    iSeaPdpCommunicationService.trackRequest(pdpInvokeActionParams.getName(), pdpInvokeActionParams.getData(), seaPdpCommunicationContext, new SeaHandleActionCallback(completionBlock, this));
                }
            }
            return;
        }
        if (pdpViewModel != null) {
            // Both fallback receivers get a null third argument and a PdpMethodCallback, while the
            // communication service gets a SeaHandleActionCallback.
            pdpViewModel.getActionReceiver().reportLog(pdpInvokeActionParams.getName(), pdpInvokeActionParams.getData(), null, new PdpMethodCallback(completionBlock, this));
        } else if (jsBridge != null) {
            jsBridge.reportLog(pdpInvokeActionParams.getName(), pdpInvokeActionParams.getData(), null, new PdpMethodCallback(completionBlock, this));
        } else {
            // The report carries a RuntimeException with the same text that the caller then
            // receives as the failure message.
            PdpErrorReporter.report(PdpErrorCode.ERR_PDP_CROSS_MODULE_COMMUNICATION_ERROR, new RuntimeException("lack region context"), null);
            BridgeCallbacks.fail(completionBlock, 0, "lack region context", null, 4);
        }
    }
}
