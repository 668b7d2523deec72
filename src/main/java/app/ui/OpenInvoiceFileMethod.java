/*
 * Handles openInvoiceFile by offering a local PDF to other apps through a share chooser. It checks
 * the file and the bridge context, builds a SEND intent whose stream is a file-provider URI,
 * confirms that some activity can take it, then launches the chooser from the host activity. Every
 * failure path reports one error through the callback and returns. Success is reported only after
 * the launch calls return normally.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.android.livesdk.TTLiveFileProvider;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.io.File;

public final class OpenInvoiceFileMethod extends InvoiceFileMethodBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock callback, BridgeContext2 contextType) {
        String path = ((InvoiceFileParams)model).getPath();
        // The file must already exist; exists() is checked before any intent is built.
        File file = new MonitoredFile(path);
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // The bridge SDK context may be absent; without it no provider URI can be built, and the
        // error branch is taken.
        Context context = iBridgeSdkContext == null ? null : iBridgeSdkContext.getContext();
        if (file.exists() && context != null) {
            Intent intent = new Intent();
            // The authority is the host package name plus ".ttlive_provider", so it follows
            // whichever package runs this code.
            Uri invoiceFileUri = TTLiveFileProvider.getUriForDifVersion(context, context.getPackageName() + ".ttlive_provider", file);
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", invoiceFileUri);
            intent.setType("application/pdf");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK and 1 is FLAG_GRANT_READ_URI_PERMISSION,
            // which lets the receiving app read the provider URI.
            intent.addFlags(268435456);
            intent.addFlags(1);
            BridgeSdkContext iBridgeSdkContext2 = IBridgeSdkContext;
            // The context is read again and unwrapped to the host activity, which is needed both
            // to resolve the intent and to launch it.
            HostActivity activity = LiveUtilsKt.unwrapContext(iBridgeSdkContext2 == null ? null : iBridgeSdkContext2.getContext());
            try {
                // resolveActivity is checked on the plain SEND intent, so a device with no app
                // that accepts application/pdf shares gets an error before any launch is
                // attempted.
                if (activity == null || activity.getPackageManager() == null || intent.resolveActivity(activity.getPackageManager()) == null) {
                    BridgeCallbacks.reportError(callback, 0, null, null, 6);
                    return;
                }
                Intent chooserIntent = Intent.createChooser(intent, "share");
                // The chooser intent is tagged through the host sandbox service before any launch
                // step sees it.
                ServiceLocator26.get(ILiveHostSandbox.class).appendDataFlowId(chooserIntent, 1207964160);
                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, chooserIntent, "Context_startActivity_1");
                // The monitor dispatch, IntentLauncher.start and TextUtils6.startActivity all
                // receive the same chooser intent and activity, in this order.
                IntentLauncher.start(chooserIntent, activity);
                TextUtils6.startActivity(activity, chooserIntent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf/N/ILzSAUv4UmvRvfF6qbZrPV/QrE8H7TrGJR7dkZ0p4oVdprPHhnS06+ImRdBj5J3I=", null));
            } catch (Exception ex) {
                // Any exception from the launch steps becomes the same error report, and onSuccess
                // is skipped.
                BridgeCallbacks.reportError(callback, 0, null, null, 6);
                return;
            }
            // The result model is created empty, so the caller learns only that the launch calls
            // returned normally.
            callback.onSuccess((XBaseResultModel)ModelFactory.create(InvoiceFileResult.class, null), "");
        } else {
            BridgeCallbacks.reportError(callback, 0, null, null, 6);
        }
    }

    /**
     * Returns true only for a WEB context type; a null sdkContext, wrapper or config at any step
     * yields null, and so false.
     */
    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext sdkContext) {
        BridgeConfig iBridgeConfig;
        BridgeContext2 contextType;
        BridgeContextWrapper contextWrapper = sdkContext == null ? null : sdkContext.getContextWrapper();
        if (contextWrapper != null) {
            iBridgeConfig = contextWrapper.contextInfo.config;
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
