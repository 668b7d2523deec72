/*
 * Click handler for the allow button of a push permission prompt. It logs an authorization event
 * with the track info, sets auth_result to 2 and completes the bridge callback. It then opens the
 * permission settings, and if that throws it falls back to the general system settings screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

public final class PermissionDialogAllowListener implements DialogInterface.OnClickListener {
    public final PushOperationResult result;
    public final PushPermissionBridgeMethod profileBridgeMethod;
    public final CompletionBlock<PushOperationResult> callback;
    public final Context hostContext;
    public final Map<String, String> trackInfo;

    public PermissionDialogAllowListener(PushPermissionBridgeMethod pushPermissionBridgeMethod, Map<String, String> map, PushOperationResult pushOperationResult, CompletionBlock<PushOperationResult> completionBlock, Context context) {
        this.profileBridgeMethod = pushPermissionBridgeMethod;
        this.trackInfo = map;
        this.result = pushOperationResult;
        this.callback = completionBlock;
        this.hostContext = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Map map = this.trackInfo;
        EventTracker.trackEventAll("push_pre_permission_auth", map);
        // The callback completes before any screen opens, so the caller receives 2 even if
        // navigation fails afterward.
        this.result.setAuthResult(2);
        BridgeCallbacks.invokeCallback(this.callback, this.result);
        try {
            PushPermissionHelper.openPermissionSettings(this.hostContext);
        } catch (Exception e) {
            Context context = this.hostContext;
            Intent intent = new Intent("android.settings.SETTINGS");
            // The router monitor is told about the intent before it is launched.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, context);
            ApiCallHooks.startActivity(context, intent, new CallSiteToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkRSWfF0aDxVZNhwdIr+IzyXTRzIPvMebg==", null));
        }
    }
}
