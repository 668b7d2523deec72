/*
 * Reports the end of a model download to PhotoFaceDetectUtils. Success sets modelLoaded and then
 * counts down modelLoadLatch; failure only counts down, leaving modelLoaded as it was. Waiters are
 * released either way.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.IFetchResourceListener;

public final class ModelDownloadListener implements IFetchResourceListener {

    @Override
    public void onSuccess(final long downloadSize) {
        ToolsLog.info(GroupShotScene.LOG_TAG, "PhotoFaceDetectUtils",
                "success downloading models");
        // The flag is set before the countdown, so a thread released by the latch sees it.
        PhotoFaceDetectUtils.modelLoaded.set(true);
        PhotoFaceDetectUtils.modelLoadLatch.countDown();
    }

    @Override
    public void onFailure(final Exception e) {
        ToolsLog.info(GroupShotScene.LOG_TAG, "PhotoFaceDetectUtils",
                "exception " + e.getMessage());
        PhotoFaceDetectUtils.modelLoadLatch.countDown();
    }
}
