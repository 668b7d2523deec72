/*
 * Sends a generated avatar's download events to the owning task's progressObserver as
 * GenerateProgress. Success and error each end the stream with onComplete, while progress events
 * leave it open.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

// Download callback for a generated avatar; reports the download as the last 10% of the task's progress.
public final class DownloadAvatarCallback extends AvatarProgressCallback {
    public final AvatarGenerateTask task;
    public final Avatar avatar;

    public DownloadAvatarCallback(AvatarGenerateTask task, Avatar avatar) {
        this.task = task;
        this.avatar = avatar;
    }

    @Override
    public void onProgress(int progress) {
        // 下载进度在90-100%；
        if (task.progressObserver != null) {
            // Integer math scales 0–100 into 90–100: progress 50 gives 90 + 500/100 = 95, and
            // progress 7 gives 90 + 70/100 = 90.
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_PROGRESS, 90 + (progress * 10 / 100), avatar));
        }
    }

    @Override
    public void onSuccess() {
        if (task.progressObserver != null) {
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_SUCCESS, 100, avatar));
        }
        if (task.progressObserver != null) {
            task.progressObserver.onComplete();
        }
    }

    @Override
    public void onError(int errorCode) {
        if (task.progressObserver != null) {
            // A failure resets the percentage to 0 and carries a reason built from the code, so
            // code 3 gives download_fail_3.
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_FAILED, 0, avatar,
                    "download_fail_" + errorCode));
        }
        if (task.progressObserver != null) {
            task.progressObserver.onComplete();
        }
    }
}
