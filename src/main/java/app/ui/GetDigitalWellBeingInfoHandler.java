/*
 * Answers the digital-wellbeing info bridge call by finding a registered DigitalWellBeingService
 * in PnsJsBridgeKit.services and returning its status synchronously; the incoming parameter model
 * is never read. It starts JsbMonitor first. It fails the block and reports to JsbMonitor when the
 * kit is uninitialized or no service is found.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetDigitalWellBeingInfoHandler extends DigitalWellbeingStatusMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        JsbMonitor.startMonitor(this);
        if (PnsJsBridgeKit.isInitialized) {
            // first registered service implementing the interface
            EventMarker eventMarker = null;
            EventMarker[] services = PnsJsBridgeKit.services;
            if (services != null) {
                for (EventMarker candidate : services) {
                    if (candidate instanceof DigitalWellBeingService) {
                        eventMarker = candidate;
                        break;
                    }
                }
            }
            DigitalWellBeingService digitalWellBeingService = (DigitalWellBeingService) eventMarker;
            if (digitalWellBeingService != null) {
                // Whatever getDigitalWellBeingInfo returns, including null, goes straight to the
                // block with an empty message.
                block.onSuccess(digitalWellBeingService.getDigitalWellBeingInfo(), "");
                return;
            } else {
                BridgeCallbacks.fail(block, 0, "PnSJSBridgeKit: IGetDigitalWellBeingInfo is not registered.", null, 4);
                JsbMonitor.reportError(this, 0, "PnSJSBridgeKit: IGetDigitalWellBeingInfo is not registered.");
                return;
            }
        }
        // Produces "PnsJsBridgeKit is not isInitialized" for the block, separate from the fixed
        // text sent to JsbMonitor.
        BridgeCallbacks.fail(block, 0,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null,
                4);
        JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
    }
}
