/*
 * Implements EditReadyCallback by passing the scene's publish edit model to
 * EditPageReporter.report, which sends its event only on the first call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditModelNotifier implements EditReadyCallback {
    public final VideoMixEditingMaterialScene scene;

    public EditModelNotifier(VideoMixEditingMaterialScene it) {
        scene = it;
    }

    @Override
    public final void onEditReady() {
        VideoPublishEditModel model = scene.publishEditModel;
        EditPageReporter.report(model);
    }
}
