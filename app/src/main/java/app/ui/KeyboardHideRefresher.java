/*
 * Index listener that, on any reselection, passes the scene's current draft state from its
 * draftSaver into its draftStateTracker; selection and unselection do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class KeyboardHideRefresher implements IndexListener2 {
    public final VideoPublishContainerScene scene;

    public KeyboardHideRefresher(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onItemSelected(int i) {
    }

    @Override
    public final void onItemReselected(int i) {
        // The index argument is unused, so every reselection triggers the same refresh.
        VideoPublishContainerScene videoPublishContainerScene = this.scene;
        videoPublishContainerScene.draftStateTracker.update(videoPublishContainerScene.draftSaver.getDraftState());
    }

    @Override
    public final void onItemUnselected(int i) {
    }
}
