/*
 * Answers x.requestLocationAvailability by reading the location service's status map and returning
 * four of its entries as integers. First it runs the same view, URL and pass list checks as
 * HybridViewUrlGuard, but with fixed RequestLocationAvailability messages and code 0 for each
 * failure. Only a call that passes all three checks reaches the service.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.zenlafen.tasm.LynxView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

import java.util.Map;

public final class LocationAvailabilityMethod extends LocationAvailabilityDeclaration {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext callContext) {
        Object view;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        // The view passes if it is a WebView; otherwise it is read again and must be a LynxView,
        // so a missing context or view fails here.
        if (!(((bridgeSdkContext == null || (view = bridgeSdkContext.getView()) == null) ? null : view) instanceof WebView)) {
            BridgeSdkContext viewContext = this.IBridgeSdkContext;
            Object currentView = viewContext != null ? viewContext.getView() : null;
            if (!(currentView instanceof LynxView)) {
                BridgeCallbacks.fail(completionBlock, 0, "RequestLocationAvailability get wrong view", null, 4);
                return;
            }
        }
        String hybridUrl = getHybridUrl(callContext);
        // A null hybrid URL stops the call before any parsing.
        if (hybridUrl == null) {
            BridgeCallbacks.fail(completionBlock, 0, "RequestLocationAvailability get wrong url", null, 4);
            return;
        }
        Uri uri = UriProtector.parse(hybridUrl);
        String path = uri.getPath();
        String host = uri.getHost();
        // Path and host pass if either the full-pass check or the prefix check accepts them, and
        // both checks receive the call context.
        if (JsbPassListChecker.matchesFullPass(callContext, path, host) || JsbPassListChecker.matchesPrefix(callContext, path, host)) {
            try {
                Map<String, String> locationStatus = ((ILocationBaseServiceForMT) ServiceManager.get().getService(ILocationBaseServiceForMT.class)).getLocationStatus();
                BridgeSdkContext resultContext = this.IBridgeSdkContext;
                XBaseModel create = ModelFactory.create(LocationAvailabilityResult.class, resultContext != null ? resultContext.getContainerID() : null);
                LocationAvailabilityResult locationAvailabilityResult = (LocationAvailabilityResult) create;
                // Each status entry is parsed to an Integer only when it is present, and a missing
                // key sets that result field to null. For example, enable_location "1" yields 1,
                // while an absent system_is_precise leaves that field null.
                String enableLocation = locationStatus.get("enable_location");
                locationAvailabilityResult.setEnableLocation(enableLocation != null ? Integer.valueOf(CastIntegerProtector.parseInt(enableLocation)) : null);
                String systemIsPrecise = locationStatus.get("system_is_precise");
                locationAvailabilityResult.setSystemIsPrecise(systemIsPrecise != null ? Integer.valueOf(CastIntegerProtector.parseInt(systemIsPrecise)) : null);
                String inappIsPrecise = locationStatus.get("inapp_is_precise");
                locationAvailabilityResult.setInappIsPrecise(inappIsPrecise != null ? Integer.valueOf(CastIntegerProtector.parseInt(inappIsPrecise)) : null);
                String systemPermission = locationStatus.get("is_location_system_permission");
                locationAvailabilityResult.setLocationSystemPermission(systemPermission != null ? Integer.valueOf(CastIntegerProtector.parseInt(systemPermission)) : null);
                completionBlock.onSuccess((XBaseResultModel) create, "");
            } catch (Exception e) {
                BridgeCallbacks.fail(completionBlock, 0, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("get params exception: ").append(e.getMessage())), null, 4);
            }
        } else {
            BridgeCallbacks.fail(completionBlock, 0, "RequestLocationAvailability get wrong path", null, 4);
        }
    }
}
