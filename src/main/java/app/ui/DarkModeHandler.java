/*
 * Bridge handler that sets the status bar's light mode from the "enable" parameter and, unlike the
 * alternate handler, requires a context. Without an SDK context or its context it reports -1 with
 * "context is null". Otherwise it resolves the activity, applies the mode and replies with an
 * empty result bound to the container id. Exceptions that carry a message are reported with code
 * 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class DarkModeHandler extends DarkModeMethodBase {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 rawCallback) {

        DarkModeParams darkParams = (DarkModeParams) params;
        final String enable = String.valueOf(darkParams.getEnable());

        try {

            final Context mContext;

            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                mContext = sdkContext.getContext();
                if (mContext != null) {
                    Activity mActivity = ActivityResolver2.findActivity(mContext);
                    // Passes true only when enable is exactly the text "true"; a null parameter
                    // becomes "null" and therefore false.
                    StatusBarUtils2.setLightStatusBar(mActivity, mActivity.getWindow(), TextUtils.equals(enable, "true"));
                    BridgeSdkContext currentContext = IBridgeSdkContext;
                    String containerId;
                    if(currentContext != null) {
                        containerId = currentContext.getContainerID();
                    } else {
                        containerId = null;
                    }

                    DarkModeResult result = (DarkModeResult) ModelFactory.create(DarkModeResult.class, containerId);
                    ((CompletionBlock) callback).onSuccess(result, "");
                    // Returning here keeps the success path from falling through to the
                    // context-is-null report below.
                    return;
                }
            }

            BridgeCallbacks.report(callback, -1, "context is null", (Object)null, 4);
        } catch (final Exception ex) {
            String message = ex.getMessage();
            if(message != null) {
                BridgeCallbacks.report(callback, 0, message, (Object)null, 4);
            }
        }
    }
}
