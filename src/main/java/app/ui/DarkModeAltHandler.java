/*
 * Bridge handler that switches the status bar's light mode from the "enable" parameter. It
 * resolves the context, then the activity, then the window from the shared SDK context, and lets
 * each become null instead of failing before it calls the status-bar helper. It then answers with
 * an empty result tagged with the container id. Exceptions that carry a message are reported with
 * code 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class DarkModeAltHandler extends DarkModeAltMethodBase {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 rawCallback) {

        DarkModeAltParams darkParams = (DarkModeAltParams) params;
        // String.valueOf turns any value into text, so null becomes "null" and Boolean true
        // becomes "true".
        final String enable = String.valueOf(darkParams.getEnable());

        try {
            Context mContext = null;
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                mContext = sdkContext.getContext();
            }

            Context context = mContext;
            Activity mActivity;

            if (context != null) {
                mActivity = ActivityResolver2.findActivity(context);
            } else {
                mActivity = null;
            }
            Activity activity = mActivity;
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }

            // TextUtils.equals is case-sensitive. The text "true" enables light mode, while "TRUE"
            // or "1" gives false.
            StatusBarUtils2.setLightStatusBar(activity, window, TextUtils.equals(enable, "true"));
            BridgeSdkContext currentContext = IBridgeSdkContext;

            String containerId;
            if(currentContext != null) {
                containerId = currentContext.getContainerID();
            } else {
                containerId = null;
            }

            DarkModeAltResult result = (DarkModeAltResult) ModelFactory.create(DarkModeAltResult.class, containerId);
            ((CompletionBlock) callback).onSuccess(result, "");
        } catch (final Exception ex) {
            String message = ex.getMessage();
            if(message != null) {
                BridgeCallbacks.report(callback, 0, message, (Object)null, 4);
            }
        }
    }
}
