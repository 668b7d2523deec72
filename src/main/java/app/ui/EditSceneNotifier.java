/*
 * Implements EditReadyCallback for a VideoSwitchScene by reading the edit model through the
 * scene's delegate and handing it to EditPageReporter.report.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditSceneNotifier implements EditReadyCallback {
    public final VideoSwitchScene scene;

    public EditSceneNotifier(VideoSwitchScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onEditReady() {
        // The cast throws ClassCastException if the delegate yields anything but a
        // VideoPublishEditModel.
        EditPageReporter.report((VideoPublishEditModel) scene.editModelDelegate.getValue(scene, VideoSwitchScene.delegates[1]));
    }
}
