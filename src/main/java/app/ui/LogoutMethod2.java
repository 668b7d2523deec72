/*
 * Bridge handler for logout: resolves the bridge context to an Activity, converts the caller's
 * context map into string extras, and asks the host user dependency to log out. Success arrives
 * later through LogoutCallback; each missing prerequisite fails the call at once with its own
 * message.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.runtime.depend.IHostUserDepend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LogoutMethod2 extends LogoutMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // The cast assumes the bridge supplies a LogoutParamModel.
        LogoutParamModel logoutParamModel = (LogoutParamModel) xBaseParamModel;
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null) {
            Context context = sdkContext.getContext();
            if (context != null) {
                // The host logout call needs an Activity, so a context that cannot be converted
                // fails here.
                Activity activity = ActivityUtils5.toActivity(context);
                if (activity == null) {
                    BridgeCallbacks.fail(completionBlock, 0, "context can not convert to activity", null, 4);
                    return;
                }
                HostDependencies hostDependencies = HostDependencies.instance;
                if (hostDependencies != null) {
                    IHostUserDepend iHostUserDepend = hostDependencies.hostUserDepend;
                    if (iHostUserDepend != null) {
                        // Logout extras are passed to the host as strings.
                        HashMap extras = new LinkedHashMap();
                        // Extras go into a LinkedHashMap, keeping the caller's key order; a null
                        // context map sends empty extras.
                        Map<String, Object> logoutContext = logoutParamModel.getContext();
                        if (logoutContext != null) {
                            for (Map.Entry<String, Object> entry : logoutContext.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                // Integers go through intValue, other Numbers through toString
                                // (2.5 gives "2.5"), Strings pass unchanged and Booleans become
                                // "true" or "false"; entries of any other type, including null
                                // values, are dropped.
                                if (value instanceof Integer) {
                                    extras.put(key, String.valueOf(((Number) value).intValue()));
                                } else if (value instanceof Number) {
                                    extras.put(key, value.toString());
                                } else if (value instanceof String) {
                                    extras.put(key, value);
                                } else if (value instanceof Boolean) {
                                    extras.put(key, String.valueOf(((Boolean) value).booleanValue()));
                                }
                            }
                        }
                        // Only success is wired back; the block completes when the host calls
                        // LogoutCallback.onSuccess.
                        iHostUserDepend.logout(activity, new LogoutCallback(completionBlock), extras);
                        return;
                    }
                }
                // Reached when either HostDependencies.instance or its hostUserDepend is null.
                BridgeCallbacks.fail(completionBlock, 0, "hostUserDepend is null", null, 4);
                return;
            }
        }
        // Covers both a null sdk context holder and a null Context.
        BridgeCallbacks.fail(completionBlock, 0, "context is null", null, 4);
    }
}
