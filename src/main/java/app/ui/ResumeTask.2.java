/*
 * A queued task that, when executed, resumes the download task for one key through the manager's
 * cache service.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManager;

public final class ResumeTask extends PreloadTask {
    public final String key;
    public final VideoPreloadManager manager;

    public ResumeTask(VideoPreloadManager videoPreloadManager, String str) {
        this.manager = videoPreloadManager;
        this.key = str;
    }

    @Override // preload.PreloadTask
    public final boolean execute() {
        this.manager.getCacheService().resumeTask(this.key);
        // Reports true after the call, as StopTask and AliasTask do.
        return true;
    }
}
