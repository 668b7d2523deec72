/*
 * Receives callbacks from the image uploader for one photo upload task and turns them into that
 * task's progress, result or error reports. Network checks read the client's connection state, and
 * progress events are forwarded to the task through the task executor. On completion the
 * uploader's metadata is parsed into encrypted image content, and the result is handed on after
 * the uploader is closed. A failure may trigger one fresh fetch of the upload config before any
 * error is reported, and the task's retried flag is the shared state that limits this to a single
 * attempt.
 */
package app.ui;

import app.lambdas.ImageUploadRunnable;
import app.lambdas.NotifyProgressRunnable;

import com.bytedance.im.media.model.IMEncryptedImageContent;
import com.bytedance.im.media.model.IMEncryptedImageContentExtra;
import com.bytedance.im.media.model.IMImageMetaInfo;
import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploaderBase;
import com.ss.bduploader.BDImageXUploaderListener;

public final class ImageXUploadListener implements BDImageXUploaderListener {
    public final IMPhotoUploadTask owner;

    public ImageXUploadListener(IMPhotoUploadTask iMPhotoUploadTask) {
        this.owner = iMPhotoUploadTask;
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public final int imageXUploadCheckNetState(int what, int extra) {
        // Returns 1 when the client's network manager reports a connection and 0 otherwise.
        return this.owner.imClient.getClientState().network.getNetworkManager().getNetworkState().isConnected() ? 1 : 0;
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public final void onLog(int level, int code, String message) {
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public final void onNotify(int what, long progress, BDImageXInfo bDImageXInfo) {
        // Dispatch is on what: 1 reaches the progress notice at the end, 6 the result handling and
        // 7 the error handling, while any other value returns with nothing done.
        if (what != 1) {
            if (what != 6) {
                if (what != 7) {
                    return;
                }
                // expired token: fetch a fresh upload config once and retry
                if (this.owner.imClient.getConfig().getSettings().abrReady.abrSwitch.enabled && bDImageXInfo != null && bDImageXInfo.mErrorCode == 100028) {
                    IMPhotoUploadTask task = this.owner;
                    // The flag is set before launching, so any later failure with the same code
                    // falls through to the normal error report below.
                    if (!task.retried) {
                        task.retried = true;
                        try {
                            CoroutineScope scope = task.imClient.getScopeHolder().getScope();
                            if (scope != null) {
                                CoroutineLauncher.launch(scope, null, null, new RefetchUploadConfigBlock(this.owner, bDImageXInfo, null), 3);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // If launching throws, the error is reported with the uploader's error
                            // code and its message when present, or a fixed text otherwise.
                            String str = bDImageXInfo.mErrorMsg;
                            if (str == null) {
                                str = "token is expired, retry fetch failed";
                            }
                            task.reportError((int) bDImageXInfo.mErrorCode, new UploadError(str));
                            return;
                        }
                    }
                }
                IMPhotoUploadTask task = this.owner;
                // Without info the error code falls back to 20006, and a missing message falls
                // back to a fixed text.
                int errorCode = bDImageXInfo != null ? (int) bDImageXInfo.mErrorCode : 20006;
                String errorMsg = bDImageXInfo != null ? bDImageXInfo.mErrorMsg : null;
                task.reportError(errorCode, new UploadError(errorMsg != null ? errorMsg : "dm photo upload failed"));
                return;
            } else if (bDImageXInfo == null) {
                // A completion event without info cannot yield a result, so it is reported as
                // error 20005.
                this.owner.reportError(20005, new UploadError("Upload info is null"));
                return;
            } else if (((PhotoUploadParameterData) this.owner.parameters).encryptionType == 1) {
                try {
                    IMEncryptedImageContent iMEncryptedImageContent = (IMEncryptedImageContent) GsonHolder.INSTANCE.fromJson(bDImageXInfo.mEncryptionMeta, IMEncryptedImageContent.class);
                    EncryptedImageResult result = new EncryptedImageResult(iMEncryptedImageContent, 1);
                    IMPhotoUploadTask task = this.owner;
                    BDImageXUploaderBase bDImageXUploaderBase = task.uploader;
                    if (bDImageXUploaderBase != null) {
                        // The uploader is closed before the result is dispatched; a null uploader
                        // is skipped.
                        bDImageXUploaderBase.close();
                    }
                    TaskExecutor.execute(new ImageUploadRunnable(result, task, 35));
                    return;
                } catch (Exception e2) {
                    // A parse or cast failure is logged and reported as error 20006 rather than
                    // thrown back into the uploader callback.
                    ExceptionLogger.logException(e2);
                    this.owner.reportError(20006, new UploadError("dm photo upload failed"));
                    return;
                }
            } else {
                try {
                    IMImageMetaInfo iMImageMetaInfo = (IMImageMetaInfo) GsonHolder.INSTANCE.fromJson(bDImageXInfo.mMetaInfo, IMImageMetaInfo.class);
                    IMPhotoUploadTask task = this.owner;
                    // Otherwise plain meta info is parsed and wrapped as content that holds only
                    // the image URI, width and height, with the other parts null. This way both
                    // branches hand the task the same result type.
                    EncryptedImageResult result = new EncryptedImageResult(new IMEncryptedImageContent(iMImageMetaInfo.imageUri, null, null, new IMEncryptedImageContentExtra(iMImageMetaInfo.width, iMImageMetaInfo.height, null)), 1);
                    BDImageXUploaderBase bDImageXUploaderBase2 = task.uploader;
                    if (bDImageXUploaderBase2 != null) {
                        bDImageXUploaderBase2.close();
                    }
                    TaskExecutor.execute(new ImageUploadRunnable(result, task, 35));
                    return;
                } catch (Exception e3) {
                    ExceptionLogger.logException(e3);
                    this.owner.reportError(20006, new UploadError("dm photo upload failed"));
                    return;
                }
            }
        }
        IMPhotoUploadTask task = this.owner;
        // The long progress value is narrowed to int before being dispatched to the task.
        TaskExecutor.execute(new NotifyProgressRunnable(task, (int) progress, 2));
    }
}
