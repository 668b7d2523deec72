/*
 * Bridge handler that reports whether the host app has location permission, always answering
 * through the completion block's success path with an enable flag.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class LocationPermissionMethod extends GpsEnabledMethod
{
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2)
    {
        Context ctx = null;
        // IBridgeSdkContext is inherited; when it or its Context is null the call still succeeds,
        // with enable set to false rather than failing.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        if (sdkContext != null)
        {
            ctx = sdkContext.getContext();
        }
        if (ctx != null)
        {
            IHostAppContext ihostAppContext = ServiceLocator26.get(IHostAppContext.class);
            // A missing IHostAppContext service also yields false instead of an error.
            boolean granted = ihostAppContext != null ? ihostAppContext.isLocationPermissionGranted(ctx) : false;
            LocationPermissionResult result = ModelFactory.create(LocationPermissionResult.class, null);
            result.setEnable(granted);
            completionBlock.onSuccess(result, "");
        }
        else
        {
            LocationPermissionResult result = ModelFactory.create(LocationPermissionResult.class, null);
            result.setEnable(false);
            completionBlock.onSuccess(result, "");
        }
    }
}
