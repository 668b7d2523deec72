/*
 * Handles the "pns.launchVideoFilters" bridge call by passing the navigation parameters and the
 * bridge SDK's Android context to the first registered PnsNavigator, then completing with an empty
 * result model. It fails the completion block with code 0 when the kit is not initialized, no
 * navigator is registered, or the SDK context or its Android context is missing. Only the
 * uninitialized case is also reported to JsbMonitor as an error.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class LaunchVideoFiltersMethod extends AbstractLaunchVideoFiltersMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        PnsNavigateParams pnsNavigateParams = (PnsNavigateParams) xBaseParamModel;
        JsbMonitor.reportInvoke(this);
        if (!PnsJsBridgeKit.initialized) {
            BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null, 4);
            JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
            return;
        }
        EventMarker eventMarker = null;
        EventMarker[] eventMarkerArr = PnsJsBridgeKit.providers;
        if (eventMarkerArr != null) {
            int length = eventMarkerArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                EventMarker eventMarker2 = eventMarkerArr[i];
                // Only the first navigator in provider order is used.
                if (eventMarker2 instanceof PnsNavigator) {
                    eventMarker = eventMarker2;
                    break;
                }
                i++;
            }
        }
        if (!(eventMarker instanceof PnsNavigator)) {
            eventMarker = null;
        }
        PnsNavigator pnsNavigator = (PnsNavigator) eventMarker;
        if (pnsNavigator != null) {
            // IBridgeSdkContext is a field inherited from a superclass and may be unset, so it is
            // checked before use.
            BridgeSdkContext IBridgeSdkContext = this.IBridgeSdkContext;
            if (IBridgeSdkContext == null) {
                BridgeCallbacks.fail(completionBlock, 0, "Bridge SDK context is not available.", null, 4);
                return;
            }
            Context context = IBridgeSdkContext.getContext();
            if (context != null) {
                // navigate runs on the calling thread before success is sent; if it throws, the
                // exception leaves handle without completing the block.
                pnsNavigator.navigate(pnsNavigateParams, context);
                completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(LaunchVideoFiltersResult.class, null), "");
            } else {
                BridgeCallbacks.fail(completionBlock, 0, "Context is not available.", null, 4);
            }
        } else {
            BridgeCallbacks.fail(completionBlock, 0, "No PnsNavigator is registered.", null, 4);
        }
    }
}
