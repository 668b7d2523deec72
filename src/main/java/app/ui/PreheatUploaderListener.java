/*
 * Handles callbacks from the preheat uploader. It answers network checks from the connectivity
 * monitor and ignores log events. On the preheat result event it logs whether the preheat
 * completed and closes the uploader it was built with.
 */
package app.ui;

import com.ss.bduploader.BDImageXInfo;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderListener;

public final class PreheatUploaderListener implements BDImageXUploaderListener {
    public final BDImageXUploader uploader;

    public PreheatUploaderListener(BDImageXUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final int imageXUploadCheckNetState(int i, int j) {
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        AppContextHolder.getContext();
        try {
            // Returns 1 when connected and 0 otherwise, and any exception during the check also
            // yields 0.
            return NetworkMonitor.INSTANCE.isConnected() ? 1 : 0;
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final void onLog(int i, int j, String message) {
    }

    @Override
    public final void onNotify(int what, long value, BDImageXInfo info) {
        // 123 reports the preheat result; a value of 0 means it completed
        if (what == 123) {
            if ((int) value == 0) {
                CommentLogger.logInfo("CommentImagePreheatUploader", "Preheat complete");
            } else {
                CommentLogger.logInfo("CommentImagePreheatUploader", "Preheat not complete");
            }
            // The uploader is closed for either result, so it is released after a single preheat
            // notice.
            this.uploader.close();
        }
    }
}
