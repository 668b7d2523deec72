/*
 * Adapts PermissionCallback5 events to PermissionBridgeHelper for a bridge call. Success forwards
 * the activity and completion block to handleGranted; both failure and error forward the code to
 * handleFailure with 0 as its second argument.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class PermissionCallbackAdapter implements PermissionCallback5 {
    public final Activity activity;
    public final CompletionBlock<PermissionBridgeResultModel> completion;
    public final PermissionBridgeHelper helper;

    public PermissionCallbackAdapter(HostActivity activity, CompletionBlock completion,
                                     PermissionBridgeHelper helper) {
        this.helper = helper;
        this.completion = completion;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        helper.handleGranted(activity, completion);
    }

    @Override
    public final void onFailure(int i, String str) {
        // The message string is dropped; only the code reaches the helper.
        helper.handleFailure(i, 0, completion);
    }

    @Override
    public final void onError(int i) {
        helper.handleFailure(i, 0, completion);
    }
}
