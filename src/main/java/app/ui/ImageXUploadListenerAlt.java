/*
 * Turns ImageX upload notifications for an ImageUploadTask6 into one final success or failure
 * callback. Type 6 adds a per-image result to a list, type 0 reports that list through onSuccess,
 * and a null type 6 result or type 7 reports onFail. The task's closed flag, changed only under
 * its lock in this listener, makes the first terminal notification win, and it then releases the
 * task. Type 1 progress updates IntRef and LongRef holders shared with the caller that built the
 * listener.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContent;
import com.ss.android.ugc.aweme.creation.config.DMEncryptedImageContentExtra;
import com.ss.android.ugc.aweme.creation.config.DMImageMetaInfo;
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploaderListener;

import java.util.ArrayList;
import java.util.List;

public final class ImageXUploadListenerAlt implements BDImageXUploaderListener {
    public final ImageUploadTask6 task;
    public final IntRef maxProgress;
    public final LongRef lastUpdateTime;
    public final UploadCallbackAlt2 callback;
    /**
     * Grows with each non-null type 6 notification and is handed to onSuccess as this same list.
     */
    public final List<DMUploadImageResult> results = new ArrayList<>();

    public ImageXUploadListenerAlt(ImageUploadTask6 task, IntRef maxProgress, LongRef lastUpdateTime, UploadResultCallbackAlt callback) {
        this.task = task;
        this.maxProgress = maxProgress;
        this.lastUpdateTime = lastUpdateTime;
        this.callback = callback;
    }

    @Override
    public int imageXUploadCheckNetState(int type, int code) {
        AppContextHolder7.getContext();
        try {
            NetworkMonitor monitor = NetworkMonitor.STATE_UNKNOWN;
            // 1 means the network is available; 0 covers both no network and any exception while
            // checking.
            return monitor.isNetworkAvailable() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onLog(int type, int level, String message) {}

    @Override
    public void onNotify(int notifyType, long extra, BDImageXInfo result) {
        // Fast path without the lock; terminal branches re-check closed under the lock so success
        // and failure cannot both be reported.
        if (this.task.closed) {
            return;
        }
        switch (notifyType) {
            case 0:
                // Report the collected results only once, then release the task
                synchronized (this.task.lock) {
                    if (!this.task.closed) {
                        this.task.closed = true;
                        this.callback.onSuccess(this.results);
                        this.task.release();
                    }
                }
                return;
            case 1:
                // Keeps the highest progress seen and the elapsed-realtime moment it last grew.
                // With a max of 60, extra 75 updates both holders, while 60 or 50 leaves them
                // alone.
                if ((int) extra > this.maxProgress.element) {
                    this.lastUpdateTime.element = SystemClock.elapsedRealtime();
                    this.maxProgress.element = (int) extra;
                }
                return;
            case 6:
                if (result == null) {
                    synchronized (this.task.lock) {
                        if (!this.task.closed) {
                            this.task.closed = true;
                            this.callback.onFail();
                            this.task.release();
                        }
                    }
                    return;
                }
                // Mode 1 takes the content from the encryption metadata JSON. Any other mode
                // builds it from the meta info's URI, width and height, with the other fields
                // null.
                if (this.task.mode == 1) {
                    DMEncryptedImageContent content = (DMEncryptedImageContent) JsonUtils.fromJson(result.mEncryptionMeta, DMEncryptedImageContent.class);
                    List<DMUploadImageResult> list = this.results;
                    list.add(new DMUploadImageResult(content, 1));
                    return;
                }
                DMImageMetaInfo metaInfo = (DMImageMetaInfo) JsonUtils.fromJson(result.mMetaInfo, DMImageMetaInfo.class);
                List<DMUploadImageResult> list = this.results;
                String uri = metaInfo.imageUri;
                int h = metaInfo.height;
                int w = metaInfo.width;
                DMEncryptedImageContent content = new DMEncryptedImageContent(uri, null, null, new DMEncryptedImageContentExtra(w, h, null));
                list.add(new DMUploadImageResult(content, 1));
                return;
            case 7:
                synchronized (this.task.lock) {
                    if (!this.task.closed) {
                        this.task.closed = true;
                        this.callback.onFail();
                        this.task.release();
                    }
                }
                return;
            default:
                return;
        }
    }
}
