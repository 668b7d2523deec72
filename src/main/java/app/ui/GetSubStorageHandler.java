/*
 * Serves the getSubStorage bridge call. It looks the key up first through
 * SubscribeUtils2.getSettingValue and, when that gives null, in the local store read by
 * SubStorageUtils, then returns the string in a GetSubStorageResult. If either the SDK context or
 * its Android Context is absent, the call fails with the message context is null before any
 * lookup.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import org.json.JSONException;

public final class GetSubStorageHandler extends GetSubStorageMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock<GetSubStorageResult> completionBlock, BridgeContext bridgeContext) throws JSONException {
        GetSubStorageParams xParams = (GetSubStorageParams) xBaseParamModel;
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        if(bridgeSdkContext == null)
        {
            BridgeCallbacks.onFailure(completionBlock, 0, "context is null", null, 4);
            return;
        }
        Context context = bridgeSdkContext.getContext();
        if(context == null)
        {
            BridgeCallbacks.onFailure(completionBlock, 0, "context is null", null, 4);
            return;
        }
        // The result model is created for the current container ID, which is why the context must
        // be checked first.
        GetSubStorageResult xResult = (GetSubStorageResult) ModelFactory.create(GetSubStorageResult.class, bridgeSdkContext.getContainerID());
        ServiceLocator.getService(ISubscribeService.class).getSubscribeManager();
        String strSub = SubscribeUtils2.getSettingValue(xParams.getKey());
        // SubStorageUtils.readValue never returns null, so after this branch strSub is never null,
        // and an unknown key comes back as an empty string.
        if (strSub == null) {
            strSub = SubStorageUtils.readValue(context, xParams.getKey());
        }
        xResult.setValue(strSub);
        completionBlock.onSuccess(xResult, "");
    }
}
