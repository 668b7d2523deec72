/*
 * Reacts to completed camera captures while the fragment is in one particular state, either taking
 * the still at once or, after checking auto-exposure, launching a capture coroutine.
 */
package app.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment;

public final class PictureCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final NativeCameraPictureTakingFragment fragment;

    public PictureCaptureCallback(NativeCameraPictureTakingFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.hardware.camera2.CameraCaptureSession$CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Only the first case of the state switch map acts; every other state ignores the result.
        if(WhenMappings.$EnumSwitchMapping$0[this.fragment.cameraState.ordinal()] == 1) {
            // Returning to preview first means later completions skip this branch, even when no
            // capture follows.
            this.fragment.cameraState = CameraState.STATE_PREVIEW;
            if(this.fragment.flashMode == PhotoMode.NONE) {
                this.fragment.captureStillPicture();
                return;
            }
            // Without an AE state the method returns with the state already at preview, so no
            // picture is taken.
            Integer aeState = (Integer)result.get(CaptureResult.CONTROL_AE_STATE);
            if(aeState == null) {
                return;
            }
            // In CaptureResult, 2 is CONTROL_AE_STATE_CONVERGED and 4 is
            // CONTROL_AE_STATE_FLASH_REQUIRED.
            if(aeState == 2 || (aeState == 4 ? 1 : 0) != 0) {
                // Runs in the fragment's lifecycle scope, so it is cancelled when that lifecycle
                // is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new CaptureProcessCoroutine(this.fragment, null), 3);
            }
        }
    }
}
