/*
 * Handles the download prompt for a publish scene. Choosing download makes the save-locally
 * control visible, resumes the publish service's download and logs a "CheckDownload" event.
 * Cancelling does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class DownloadCheckCallback implements DownloadActionListener {
    public final VideoPublishContainerScene scene;

    @Override
    public final void onCancel() {
    }

    public DownloadCheckCallback(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onDownload() {
        PublishContextHolder publishContextHolder = this.scene.publishContext;
        // Without a publish context there is no share section to update, so the whole action is
        // skipped, including resuming the download.
        if (publishContextHolder != null) {
            ((PublishShareSectionNewImpl) publishContextHolder.shareSection).setSaveLocalVisible(true);
            CreativeServiceLocator.instance().getPublishService().resumeDownload();
            PublishEventTracker.track("CheckDownload");
        }
    }
}
