package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

// Relays the generation events of a task to its progress observer and starts the download once an avatar is generated.
public final class GenerateTaskListener implements AvatarListener2 {

    public final AvatarGenerateTask task;

    public GenerateTaskListener(AvatarGenerateTask task) {
        this.task = task;
    }

    /**
     * Stores the request id as taskId before the cancel check, so the id is recorded even when no
     * cancel follows.
     */
    @Override
    public void onTimeout(long requestId) {
        task.taskId = requestId;
        // The task was cancelled before its id was known, so cancel this generation now.
        if (task.cancelled) {
            RxSubscribeUtils.subscribe(AvatarCache2.getAvatarObservable(requestId), null,
                    CancelAvatarSuccessConsumer.INSTANCE, CancelAvatarFailConsumer.INSTANCE, 24);
        }
    }

    @Override
    public void onGenerateFailed(int code, Avatar avatar) {
        task.avatar = avatar;
        if (task.progressObserver != null) {
            // A failed generation emits one STATE_FAILED event at 0% with reason
            // "generate_fail_<code>" and then completes the observer.
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_FAILED, 0, avatar,
                    "generate_fail_" + code));
        }
        if (task.progressObserver != null) {
            task.progressObserver.onComplete();
        }
    }

    @Override
    public void onProgress(int progress) {
        // 生成进度映射到10-90%；
        if (task.progressObserver != null) {
            // Integer maths: 0 gives 10, 55 gives 10 + 440/10 = 54, and 100 gives 90.
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_PROGRESS, 10 + (progress * 8 / 10)));
        }
    }

    @Override
    public void onGenerateSuccess(Avatar avatar) {
        // On success the avatar's own id replaces the request id stored by onTimeout.
        task.taskId = avatar.avatarId;
        if (task.progressObserver != null) {
            // 90% marks the end of generation; DownloadAvatarCallback reports the remaining
            // 90–100%.
            task.progressObserver.onNext(new GenerateProgress(task, DownloadState.STATE_PROGRESS, 90, avatar));
        }
        Logger26.debug("GenerateTask", "downloadAvatar");
        task.avatar = avatar;
        // Download the generated avatar unless the task has been cancelled meanwhile.
        if (!task.cancelled) {
            DownloadAvatarCallback callback = new DownloadAvatarCallback(task, avatar);
            // The download runs on the background dispatcher, not on the caller's thread.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(DispatcherProvider.backgroundDispatcher), null, null,
                    new AvatarDownloadBlock(callback, avatar, null), 3);
        }
    }
}
