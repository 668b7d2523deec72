/*
 * Advances the startup scenes as state changes. Video-show finishes FIRST_VIDEO_SHOW and, with
 * tracking on, unregisters the feed scroll observer. Failing that, a UI frame finishes
 * FIRST_UI_FRAME and schedules the next two scenes.
 */
package app.ui;

public final class FirstVideoStateListener implements StateListener3 {
    @Override
    public final void onStateChanged(Object oldValue, Object newValue) {
        StartupState state = (StartupState) newValue;
        // Video-show is checked first, so a state that reports both takes only this branch.
        if (state.isVideoShow()) {
            DowngradeManager.markSceneFinished(DowngradeScene.FIRST_VIDEO_SHOW);
            // The observer is unregistered only when tracking is enabled and an observer exists.
            if (((Boolean) DowngradeConfig2.enableFirstVideoTrack.getValue()).booleanValue()) {
                FeedScrollObserver observer = DowngradeManager.feedScrollObserver;
                if (observer != null) {
                    TaskScheduler2.unregister(observer);
                    return;
                }
                return;
            }
            return;
        }
        if (state.isUiFrame()) {
            DowngradeManager.markSceneFinished(DowngradeScene.FIRST_UI_FRAME);
            DowngradeManager.scheduleScene(DowngradeScene.FIRST_VIDEO_SHOW);
            DowngradeManager.scheduleScene(DowngradeScene.START_UP_END);
            return;
        }
    }
}
