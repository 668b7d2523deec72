/*
 * Handles the secure bridge call that opens the system settings screen for the host app. It builds
 * a package: URI from the SDK context and tries the app details settings intent. If anything in
 * that attempt throws, it falls back to the general application settings intent. Each intent is
 * started only when some activity resolves it, after the optional data flow id is attached, the
 * launch is reported to the router monitor and the intent is checked. Success is then reported
 * even when no screen opened or no context exists.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AppSettingsJumpHandler extends SecureBridgeMethod {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        JumpParams param = (JumpParams) params;
        IntentResolver2 resolver = IntentResolver2.INSTANCE;
        // Without an SDK context no intent is attempted, and the call still completes with
        // success.
        Context context = IBridgeSdkContext != null ? (Context) IBridgeSdkContext.getContext() : null;
        String dataFlowId = param.getJsbSecureDataflowId();
        resolver.getClass();
        Intent settingIntent;
        if (context != null) {
            try {
                // For example, the package name com.example.app yields the URI
                // package:com.example.app, which points the details screen at that app.
                Uri packageUri = UriProtector.parse(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("package:").append(context.getPackageName())));
                settingIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri);
                settingIntent.addFlags(268435456);
                // If no activity resolves the intent, nothing is launched and nothing throws, so
                // the fallback intent is not tried either.
                if (IntentResolver2.canResolveIntent(context, settingIntent)) {
                    if (dataFlowId != null) {
                        // The data flow id is attached before the launch and skipped when the page
                        // sent none.
                        PipoServices.getAccountService().appendDataFlowId(settingIntent, dataFlowId);
                    }
                    // The monitor is notified before the activity actually starts.
                    RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, settingIntent, "Context_startActivity_1");
                    IntentLauncher.checkIntent(settingIntent, context);
                    ApiCallHooks.startActivity(context, settingIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAySYi7ObkRlGmbAkXVue007M=", null));
                }
            } catch (Exception ex1) {
                // Reached only when the details attempt throws. Any failure here is swallowed, so
                // this handler never reports an error for a failed launch.
                try {
                    settingIntent = new Intent("android.settings.APPLICATION_SETTINGS");
                    settingIntent.addFlags(268435456);
                    if (IntentResolver2.canResolveIntent(context, settingIntent)) {
                        if (dataFlowId != null) {
                            PipoServices.getAccountService().appendDataFlowId(settingIntent, dataFlowId);
                        }
                        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, settingIntent, "Context_startActivity_1");
                        IntentLauncher.checkIntent(settingIntent, context);
                        ApiCallHooks.startActivity(context, settingIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CAySYi7ObkRlGmbAkXVue007M=", null));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // An empty result from the model factory is passed with an empty message, whichever branch
        // ran.
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(JumpResult2.class, null), "");
    }
}
