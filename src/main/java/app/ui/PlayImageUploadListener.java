/*
 * Handles uploader events for an image prepared by PlayImageUploadTask and reports the outcome
 * through an (imageKey, fileName) callback. Cancel (3), complete (6) and error (7) are terminal.
 * Each of them invokes the callback, closes the uploader if one is stored in uploaderRef, and
 * deletes the temporary file named by picPathRef. Only completion passes a real key; cancel and
 * error pass an empty string. The uploader and the path arrive in ValueBox holders, so the
 * listener sees whatever the task stores in them, including the uploader that is assigned only
 * after this listener is constructed.
 */
package app.ui;

import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;
import com.ss.bduploader.BDImageXUploaderListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayImageUploadListener implements BDImageXUploaderListener {
    public final Function2<String, String, Unit> callback;
    public final String fileName;
    public final ValueBox<String> picPathRef;
    public final ValueBox<BDImageXUploader> uploaderRef;

    public PlayImageUploadListener(Function2<? super String, ? super String, Unit> callback, String fileName, ValueBox<BDImageXUploader> uploaderRef, ValueBox<String> picPathRef) {
        this.callback = (Function2<String, String, Unit>) callback;
        this.fileName = fileName;
        this.uploaderRef = uploaderRef;
        this.picPathRef = picPathRef;
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public int imageXUploadCheckNetState(int what, int code) {
        LiveInteractServices.getInstance().context();
        try {
            return NetworkMonitor.INSTANCE.isConnected() ? 1 : 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onLog(int what, int code, String info) {
        // Every log line is forwarded at debug level, with no filtering by code.
        Logger.logDebug("PlayImageHelper", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onLog ").append(what).append(' ').append(code).append(' ').append(info)));
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onNotify(int what, long progress, BDImageXInfo info) {
        if (what != 1) {
            if (what == 3) {
                // A cancellation is reported to the caller like an error, with an empty key.
                this.callback.invoke("", this.fileName);
                Logger.logInfo("PlayImageHelper", "upload onCancel:");
                BDImageXUploaderBase uploader = this.uploaderRef.element;
                // The box is filled only after the listener is created, so the null check avoids
                // closing an uploader that was never stored.
                if (uploader != null) {
                    uploader.close();
                }
                // This deletes the cropped copy saved by the task, not the caller's original
                // picture.
                FileUtils2.deleteFile(this.picPathRef.element);
                return;
            } else if (what == 6) {
                Function2<String, String, Unit> callback = this.callback;
                String imageKey = info != null ? info.mImageTosKey : null;
                // A completion without a key reaches the callback as an empty string, which is
                // indistinguishable from a failure.
                if (imageKey == null) {
                    imageKey = "";
                }
                // The callback runs before the uploader is closed and the file is deleted, so the
                // saved copy still exists while the callback executes.
                callback.invoke(imageKey, this.fileName);
                Logger.logInfo("PlayImageHelper", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onComplete: ").append(info != null ? info.mImageTosKey : null)));
                BDImageXUploaderBase uploader = this.uploaderRef.element;
                if (uploader != null) {
                    uploader.close();
                }
                FileUtils2.deleteFile(this.picPathRef.element);
                return;
            } else if (what != 7) {
                return;
            } else {
                this.callback.invoke("", this.fileName);
                Logger.logInfo("PlayImageHelper", "upload onError:");
                BDImageXUploaderBase uploader = this.uploaderRef.element;
                if (uploader != null) {
                    uploader.close();
                }
                FileUtils2.deleteFile(this.picPathRef.element);
                return;
            }
        }
        Logger.logInfo("PlayImageHelper", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onProgress: ").append(progress)));
    }
}
