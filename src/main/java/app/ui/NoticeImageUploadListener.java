/*
 * Receives uploader events for one notice-board picture and turns them into an (imageKey,
 * fileName) callback, along with logging and tracking. A completion passes the returned key, or an
 * empty string when there is none. An error passes an empty string, so a caller can tell the two
 * apart only by whether the key is empty. Both terminal events close the uploader. When
 * NoticeboardController.currentPushMediaNodeId is null, both also log the result as a CREATE
 * upload call. A success reports a duration taken from CanvasTracker.uploadStartTimes, while a
 * failure reports the time elapsed since this listener's startTime.
 */
package app.ui;

import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderListener;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeImageUploadListener implements BDImageXUploaderListener {
    public final Function2<String, String, Unit> callback;
    public final String fileName;
    public final long startTime;
    public final BDImageXUploader uploader;

    public NoticeImageUploadListener(Function2<? super String, ? super String, Unit> callback, String fileName, long startTime, BDImageXUploader uploader) {
        this.callback = (Function2<String, String, Unit>) callback;
        this.fileName = fileName;
        this.startTime = startTime;
        this.uploader = uploader;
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
    }

    @Override // com.ss.bduploader.BDImageXUploaderListener
    public void onNotify(int what, long progress, BDImageXInfo info) {
        if (what != 1) {
            if (what == 6) {
                Logger.logInfo("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onComplete: ").append(info != null ? info.mImageTosKey : null)));
                // Call results are logged only while no push media node id is set; the code "0"
                // and an empty message mark the upload as successful.
                if (NoticeboardController.currentPushMediaNodeId == null) {
                    NoticeboardLogger.logCallResult(NoticeboardAction.CREATE, ErrorAction.UPLOAD_FILE, "0", "");
                }
                Function2<String, String, Unit> callback = this.callback;
                String imageKey = info != null ? info.mImageTosKey : null;
                // A completion without a key still invokes the callback, with an empty string,
                // which looks the same as a failure to the caller.
                if (imageKey == null) {
                    imageKey = "";
                }
                callback.invoke(imageKey, this.fileName);
                String name = this.fileName;
                Map params = CanvasTracker.newParams();
                Map<String, Long> uploadStartTimes = CanvasTracker.uploadStartTimes;
                // If no start time was stored for this file name, 0 is subtracted and the raw
                // current epoch time is reported; with a stored 1000 and a current time of 3500,
                // the duration is "2500".
                Long uploadStart = uploadStartTimes.get(name);
                params.put("duration", String.valueOf(System.currentTimeMillis() - (uploadStart != null ? uploadStart.longValue() : 0L)));
                // The entry is removed so the map does not grow; a second completion for the same
                // name would fall back to the raw timestamp.
                uploadStartTimes.remove(name);
                CanvasTracker.sendEvent("livesdk_multi_anchor_noticeboard_pic_upload_success", params);
                this.uploader.close();
                return;
            } else if (what != 7) {
                return;
            } else {
                Logger.logInfo("NoticeBoardImageUploadManager", "upload onError:");
                if (NoticeboardController.currentPushMediaNodeId == null) {
                    // With a null info, the code is an empty string and the message is the string
                    // "null".
                    NoticeboardLogger.logCallResult(NoticeboardAction.CREATE, ErrorAction.UPLOAD_FILE, info != null ? String.valueOf(info.mErrorCode) : "", String.valueOf(info != null ? info.mErrorMsg : null));
                }
                this.callback.invoke("", this.fileName);
                // The failure duration is measured from the startTime given at construction,
                // unlike the success path, which uses the tracker's map.
                CanvasTracker.reportPicUploadFail(System.currentTimeMillis() - this.startTime, "upload image to server fail", info != null ? String.valueOf(info.mErrorCode) : null);
                this.uploader.close();
                return;
            }
        }
        Logger.logInfo("NoticeBoardImageUploadManager", StringBuilderOpt.build(StringBuilderOpt.newBuilder().append("upload onProgress: ").append(progress)));
    }
}
