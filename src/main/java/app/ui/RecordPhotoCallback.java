/*
 * Receives photo frames for a CameraLayoutRecordController and pushes each successful frame,
 * converted to a Bitmap, into the controller's photoSubject; the progress and result callbacks
 * ignore their input.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ttve.model.VEFrame;

public final class RecordPhotoCallback implements FrameCallback8 {
    public final CameraLayoutRecordController recordController;

    public RecordPhotoCallback(CameraLayoutRecordController recordController) {
        this.recordController = recordController;
    }

    @Override
    public final void onPhotoProgress(int photoResult, int taskId, int[] postprocProgress) {
    }

    @Override
    public final void onResult(int result) {
    }

    @Override
    public final void onPhotoFrame(VEFrame veFrame, int ret) {
        Bitmap bitmap = null;
        if (veFrame != null) {
            // A RuntimeException from the conversion is logged and leaves bitmap null, so the
            // frame is then handled as a failure.
            try {
                bitmap = veFrame.toBitmap();
            } catch (RuntimeException e) {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("toBitmap failed: ");
                builder.append(e);
                CameraLayoutRegistrar.logDebug("CameraLayoutRecordController", StringBuilderUtils.build(builder));
            }
        }
        // Success needs both a zero return code and a bitmap: ret 0 with a null frame, or ret -3
        // with a valid one, emits nothing and logs "take photo failed. ret=" with that code.
        if (ret == 0 && bitmap != null) {
            this.recordController.photoSubject.onNext(bitmap);
            return;
        }
        CameraLayoutRegistrar.logDebug("CameraLayoutRecordController", "take photo failed. ret=" + ret);
    }
}
