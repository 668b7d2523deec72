/*
 * Receives ImageX uploader notifications and turns them into one final callback. Type 6
 * notifications append a DMUploadImageResult to an internal list, type 0 hands that list to
 * onSuccess, and type 6 with no result or type 7 calls onFail. The uploader's closed flag, set
 * under its lock, lets only the first success or failure be reported, and release follows it.
 * Progress from type 1 is written into IntRef and LongRef holders shared with whoever built this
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

public final class ImageXUploadListener2 implements BDImageXUploaderListener {
    public final ImageXUploader uploader;
    public final IntRef maxProgress;
    public final LongRef lastUpdateTime;
    public final UploadCallback2 callback;
    /**
     * Filled by type 6 notifications and passed to onSuccess as this same list object.
     */
    public final List<DMUploadImageResult> results = new ArrayList<>();

    public ImageXUploadListener2(ImageXUploader uploader, IntRef maxProgress, LongRef lastUpdateTime, UploadResultCallback callback) {
        this.uploader = uploader;
        this.maxProgress = maxProgress;
        this.lastUpdateTime = lastUpdateTime;
        this.callback = callback;
    }

    @Override
    public int imageXUploadCheckNetState(int type, int code) {
        AppContextHolder7.getContext();
        try {
            NetworkMonitor monitor = NetworkMonitor.STATE_UNKNOWN;
            // Yields 1 when the network is available and 0 otherwise; an exception during the
            // check also yields 0.
            return monitor.isNetworkAvailable() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onLog(int type, int level, String message) {}

    @Override
    public void onNotify(int notifyType, long extra, BDImageXInfo result) {
        // Unlocked early exit once closed; each terminal branch checks the flag again under the
        // lock, because another notification may close the uploader in between.
        if (this.uploader.closed) {
            return;
        }
        switch (notifyType) {
            case 0:
                // Report the collected results only once, then release the uploader
                synchronized (this.uploader.lock) {
                    if (!this.uploader.closed) {
                        this.uploader.closed = true;
                        this.callback.onSuccess(this.results);
                        this.uploader.release();
                    }
                }
                return;
            case 1:
                // Only a rise is recorded, stamped with the time of that rise. If the max is 25
                // and extra is 40, both holders update; a repeat of 25 or a lower value changes
                // nothing.
                if ((int) extra > this.maxProgress.element) {
                    this.lastUpdateTime.element = SystemClock.elapsedRealtime();
                    this.maxProgress.element = (int) extra;
                }
                return;
            case 6:
                if (result == null) {
                    synchronized (this.uploader.lock) {
                        if (!this.uploader.closed) {
                            this.uploader.closed = true;
                            this.callback.onFail();
                            this.uploader.release();
                        }
                    }
                    return;
                }
                // In state 1 the encryption metadata JSON becomes the content directly. Otherwise
                // the plain meta info supplies the URI, width and height, and the remaining
                // content fields stay null.
                if (this.uploader.state == 1) {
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
                synchronized (this.uploader.lock) {
                    if (!this.uploader.closed) {
                        this.uploader.closed = true;
                        this.callback.onFail();
                        this.uploader.release();
                    }
                }
                return;
            default:
                return;
        }
    }
}
