package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

/**
 * Converts a microphone permission result into a ToggleAsrResult sent to the completion block.
 * Only the first result in the array is examined, and an empty array produces no callback.
 */
public final class MicPermissionCallback implements PermissionCallback2 {
    public final boolean allowRetry;
    public final CompletionBlock<ToggleAsrResult> block;

    public MicPermissionCallback(boolean allowRetry, CompletionBlock<ToggleAsrResult> block) {
        this.allowRetry = allowRetry;
        this.block = block;
    }

    @Override
    public void onPermissionResult(PermissionResult2... permissions) {
        // An empty result array sends nothing to the block.
        if (permissions.length == 0) {
            return;
        }
        PermissionResult2 permission = permissions[0];
        // A permanent denial with allowRetry set reports userDetermined false and granted false.
        if (permission.state == PermissionState.DENIED_PERMANENT && allowRetry)  {
            ToggleAsrResult result = (ToggleAsrResult) XModelFactory.createModel(ToggleAsrResult.class);
            result.setUserDetermined(false);
            result.setGranted(false);
            block.onFailure(-6, "User has already denied the microphone permission request before", result);
            return;
        }
        // A permanent denial without allowRetry, or an operation that is not permitted, reports
        // userDetermined true and granted false.
        if (permission.state == PermissionState.DENIED_PERMANENT || permission.state == PermissionState.THIS_OPERATION_NOT_PERMITTED) {
            ToggleAsrResult result = (ToggleAsrResult) XModelFactory.createModel(ToggleAsrResult.class);
            result.setUserDetermined(true);
            result.setGranted(false);
            block.onFailure(-6, "User denied the microphone permission request", result);
            return;
        }
        // The granted state reports userDetermined true and granted true. Any state that matches
        // none of these branches sends nothing to the block.
        if (permission.isGranted())  {
            ToggleAsrResult result = (ToggleAsrResult) XModelFactory.createModel(ToggleAsrResult.class);
            result.setUserDetermined(true);
            result.setGranted(true);
            block.onFailure(-6, "User granted the microphone permission request", result);
        }
    }

    @Override
    public void onCanceled() {

    }
}
