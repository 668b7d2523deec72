/*
 * Click handler for the deny button of a push permission prompt. It logs a deny event with the
 * track info, sets auth_result to 0 and completes the bridge callback, without opening any screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

public final class PermissionDialogDenyListener implements DialogInterface.OnClickListener {
    public final PushOperationResult result;
    public final CompletionBlock<PushOperationResult> callback;
    public final PushPermissionBridgeMethod profileBridgeMethod;
    public final Map<String, String> trackInfo;

    public PermissionDialogDenyListener(PushPermissionBridgeMethod pushPermissionBridgeMethod, Map<String, String> map, PushOperationResult pushOperationResult, CompletionBlock<PushOperationResult> completionBlock) {
        this.profileBridgeMethod = pushPermissionBridgeMethod;
        this.trackInfo = map;
        this.result = pushOperationResult;
        this.callback = completionBlock;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Map map = this.trackInfo;
        EventTracker.trackEventAll("push_pre_permission_deny", map);
        // 0 marks a denial, against 2 from the allow listener. The status field is not touched
        // here, so it keeps whatever value the result already had.
        this.result.setAuthResult(0);
        BridgeCallbacks.invokeCallback(this.callback, this.result);
    }
}
