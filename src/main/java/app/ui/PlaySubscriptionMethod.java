/*
 * Handles openStoreSubscribePage by opening the store's subscription page for the given iap_id. It
 * rejects a null or empty id with an error and builds the same restricted VIEW intent as
 * PlaySubscriptionDialogAction. It launches that intent from the bridge SDK context when one
 * exists, then reports success either way.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PlaySubscriptionMethod extends PlaySubscriptionMethodBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, BridgeContext2 contextType) {
        String iapId = ((PlaySubscriptionParams)model).getIapId();
        // A null or zero-length iap_id fails here with the message "iapId is empty"; a value made
        // only of spaces still passes.
        boolean isIapIdNullOrEmpty = iapId == null || iapId.length() == 0;
        if (isIapIdNullOrEmpty) {
            BridgeCallbacks.reportError(callback, 0, "iapId is empty", null, 4);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = UriProtector.parse("https://play.google.com/store/account/subscriptions");
        // For iap_id "m1", the query becomes sku=m1 plus package set to the host application's
        // package name, both URI-encoded by the builder.
        Uri newUri = uri.buildUpon()
                .appendQueryParameter("sku", iapId)
                .appendQueryParameter("package", ServiceLocator26.get(IHostAppContext.class).context().getApplicationInfo().packageName)
                .build();
        intent.setData(newUri);
        // Restricting the package means only the com.android.vending app can handle this VIEW
        // intent.
        intent.setPackage("com.android.vending");
        ServiceLocator26.get(ILiveHostSandbox.class).appendDataFlowId(intent, 1207965953);
        BridgeSdkContext bridgeContext = IBridgeSdkContext;
        // Without a bridge SDK context, all three launch steps are skipped.
        Context context = bridgeContext != null ? bridgeContext.getContext() : null;
        if (context != null) {
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.start(intent, context);
            TextUtils6.startActivityFromContext(context, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf/N/ILzSAUv4UmvRvfF6qbZrPV/QrE8H7TrGJR7dkZ0p4u01wsf3RjQkg9561cwlRDH3AAR2eK+rt", null));
        }
        // Success is reported even when no context was available and nothing was launched.
        callback.onSuccess((XBaseResultModel)ModelFactory.create(PlaySubscriptionResult.class, null), "");
    }

    /**
     * Same rule as in OpenInvoiceFileMethod: true only when sdkContext, its wrapper and its config
     * all exist and contextType is WEB.
     */
    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext sdkContext) {
        BridgeConfig iBridgeConfig;
        BridgeContext2 contextType;
        BridgeContextWrapper bridgeContextWrapper = sdkContext != null ? sdkContext.getContextWrapper() : null;
        if (bridgeContextWrapper != null) {
            iBridgeConfig = bridgeContextWrapper.contextInfo.config;
        } else {
            iBridgeConfig = null;
        }
        if (iBridgeConfig != null) {
            contextType = iBridgeConfig.contextType;
        } else {
            contextType = null;
        }
        return contextType == BridgeContext2.WEB;
    }
}
