/*
 * Schedules and cancels the scene's updateRunnable on the scene's mainHandler. hide and show do
 * nothing, and visibility is exposed as a MutableEvent that this class never publishes to.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene;

public final class AutoHideController implements AutoHideContract {
    public final VideoTrimRootScene scene;
    public final MutableEvent<Boolean> visibilitySubject = new MutableEvent<>();

    public AutoHideController(VideoTrimRootScene videoTrimRootScene) {
        this.scene = videoTrimRootScene;
    }

    @Override
    public MutableEvent<Boolean> getVisibilityState() {
        return this.visibilitySubject;
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    @Override
    public void startAutoHide() {
        VideoTrimRootScene videoTrimRootScene = this.scene;
        // Any queued copy of updateRunnable is removed before it is handed to
        // ViewUtils5.postRunnable, so repeated calls do not leave earlier copies pending.
        videoTrimRootScene.mainHandler.removeCallbacks(videoTrimRootScene.updateRunnable);
        ViewUtils5.postRunnable(this.scene.mainHandler, this.scene.updateRunnable);
    }

    @Override
    public void cancelAutoHide() {
        VideoTrimRootScene videoTrimRootScene = this.scene;
        videoTrimRootScene.mainHandler.removeCallbacks(videoTrimRootScene.updateRunnable);
    }
}
