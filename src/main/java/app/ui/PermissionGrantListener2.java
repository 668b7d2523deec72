/*
 * Turns a popup's final result into a bridge completion: Granted goes to handleGranted, and any
 * other status goes to handleFailure with codes -1 and 9999. Showing the popup triggers nothing.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PermissionGrantListener2 implements PopupEventListener3 {
    public final Activity activity;
    public final CompletionBlock<PermissionBridgeResultModel> completion;
    public final PermissionBridgeHelper helper;

    public PermissionGrantListener2(HostActivity activity, CompletionBlock completion,
                                    PermissionBridgeHelper helper) {
        this.helper = helper;
        this.activity = activity;
        this.completion = completion;
    }

    @Override // X.PopupEventListener3
    public final void onShow(PermissionRequestData permissionRequestData) {
    }

    @Override // X.PopupEventListener3
    public final void onResult(PermissionResultData permissionResultData) {
        // Denied, DeniedPermanently and NotInitialized all take the failure branch alike, so the
        // completion cannot tell them apart.
        if (permissionResultData.resultType == PermissionStatus4.Granted) {
            helper.handleGranted(activity, completion);
        } else {
            helper.handleFailure(-1, 9999, completion);
        }
    }
}
