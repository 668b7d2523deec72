/*
 * Bridge handler that opens a page dialog. It finds the Activity behind the bridge context and
 * takes the path of the hybrid URL. It then asks the cached ActivityProvider to show a dialog
 * whose PageOpenCallback completes the bridge call.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class HybridPageOpenHandler extends BaseBridgeHandler {

    @Override
    public void handle(XBaseParamModel xReq, CompletionBlock cb, BridgeContext ctx) {
        PageOpenParams req = (PageOpenParams) xReq;
        Activity activity = null;
        BridgeSdkContext bridge = IBridgeSdkContext;
        if (bridge != null) {
            Context context = bridge.getContext();
            if (context != null) {
                activity = TuxDialogHelper.findActivity(context);
            }
        }
        if (activity != null) {
            String url = getHybridUrl(ctx);
            String path = null;
            // path stays null when there is no hybrid URL, and PageOpenCallback receives it either
            // way.
            if (url != null) {
                path = UriUtils.parseUri(url).getPath();
            }
            ActivityProvider provider = (ActivityProvider) ActivityStack.INSTANCE.getCachedTask(0);
            // With no cached provider, control falls through to the failure below, so
            // "activity_is_null" is reported even when an Activity was found.
            if (provider != null) {
                req.getEnterFrom();
                provider.showDialog(activity, -1, new PageOpenCallback(cb, req, path, activity));
                return;
            }
        }
        BridgeCallbacks.fail(cb, 1, "activity_is_null", null, 4);
    }
}
