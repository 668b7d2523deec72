/*
 * Answers pns.getConsentStatus by finding a registered PnsConsentService in
 * PnsJsBridgeKit.services and returning its query result synchronously. JsbMonitor is started
 * first. Both failure paths, an uninitialized kit and a missing service, fail the block and report
 * to JsbMonitor.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

public final class GetConsentStatusHandler extends GetConsentStatusMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        GetConsentStatusParams params = (GetConsentStatusParams) model;
        JsbMonitor.startMonitor(this);
        // When isInitialized is false, the services array is never read and the call fails with
        // the not-initialized message below.
        if (PnsJsBridgeKit.isInitialized) {
            // first registered service implementing the interface
            EventMarker eventMarker = null;
            EventMarker[] services = PnsJsBridgeKit.services;
            if (services != null) {
                for (EventMarker candidate : services) {
                    if (candidate instanceof PnsConsentService) {
                        eventMarker = candidate;
                        break;
                    }
                }
            }
            PnsConsentService pnsConsentService = (PnsConsentService) eventMarker;
            if (pnsConsentService == null) {
                BridgeCallbacks.fail(block, 0, "PnSJSBridgeKit: IPNSConsentService is not registered.", null, 4);
                JsbMonitor.reportError(this, 0, "PnSJSBridgeKit: IPNSConsentService is not registered.");
                return;
            }
            String consentKey = params.getConsentKey();
            Object extra = params.getExtra();
            // Extra is forwarded only when it is a Map; a string or number extra becomes null, so
            // the service then sees no extra data.
            Map map = extra instanceof Map ? (Map) extra : null;
            block.onSuccess(pnsConsentService.queryConsentStatus(consentKey, map), "");
            return;
        }
        // The block's message is built from the class's simple name, giving "PnsJsBridgeKit is not
        // isInitialized", while JsbMonitor receives a different fixed text.
        BridgeCallbacks.fail(block, 0,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null,
                4);
        JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
    }
}
