/*
 * Bridges one image upload's listener events to a ResolveEmitter that carries the uploaded image
 * key. The uploader asks this listener for network state, passes it log lines and sends it
 * notifications. A completion that carries a key resolves the emitter with success. A completion
 * without a key, or an error notification, rejects the emitter with a FileUploadException built
 * from the error code. On either terminal notification the uploader is closed before the emitter
 * is settled, so each instance serves a single upload.
 */
package app.ui;

import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderListener;

public final class CallbackImageUploadListener implements BDImageXUploaderListener {
    public final BDImageXUploader uploader;
    public final ResolveEmitter<String> resolveEmitter;

    public CallbackImageUploadListener(BDImageXUploader uploader, ResolveEmitter<String> resolveEmitter) {
        this.uploader = uploader;
        this.resolveEmitter = resolveEmitter;
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public int imageXUploadCheckNetState(int what, int code) {
        LiveInteractServices.getInstance().context();
        try {
            // Returns 1 when connected and 0 otherwise; an exception from the monitor is also
            // reported as 0, meaning not connected.
            return NetworkMonitor.INSTANCE.isConnected() ? 1 : 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onLog(int what, int code, String info) {
        // Log lines are only forwarded when isLocalTest reports true; otherwise they are dropped.
        if (LiveInteractServices.getInstance().isLocalTest()) {
            Logger.logInfo("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("onLog what=").append(what).append(" code=").append(code).append(" info=").append(info)));
        }
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onNotify(int what, long progress, BDImageXInfo info) {
        // Only codes 1 (progress), 6 (complete) and 7 (error) are handled; any other code is
        // ignored without effect.
        if (what == 1) {
            Logger.logInfo("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onProgress: ").append(progress)));
        } else if (what == 6) {
            Logger.logInfo("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onComplete: ").append(info != null ? info.mImageTosKey : null)));
            // The uploader is closed before the emitter is settled, so subscribers never see a
            // still-open uploader.
            this.uploader.close();
            String imageKey = info != null ? info.mImageTosKey : null;
            // When info itself is null, String.valueOf receives a null Long and the error code
            // becomes the string "null".
            if (imageKey == null) {
                // If the completion has no key, onError is called instead of onSuccess.
                this.resolveEmitter.onError(new FileUploadException(String.valueOf(info != null ? Long.valueOf(info.mErrorCode) : null)));
                return;
            }
            this.resolveEmitter.onSuccess(imageKey);
        } else if (what == 7) {
            Logger.logError("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onError: ").append(info != null ? Long.valueOf(info.mErrorCode) : null)));
            this.uploader.close();
            // An error always rejects the emitter, even when info is null, in which case the code
            // is the string "null".
            this.resolveEmitter.onError(new FileUploadException(String.valueOf(info != null ? Long.valueOf(info.mErrorCode) : null)));
        }
    }
}
