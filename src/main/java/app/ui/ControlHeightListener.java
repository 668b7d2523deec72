/*
 * Listener for editor state changes in the caption scene. State 1 pauses an edit-only scene and
 * marks it paused by the overlay. State 0 saves the control area height in the auto_caption store,
 * undoes that pause, and picks the large or default item decoration by comparing the saved height
 * with EditCaptionScene.expandedHeight.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class ControlHeightListener implements EditorStateListener {
    public final EditCaptionScene scene;

    public ControlHeightListener(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    @Override
    public final void onStateChanged(int i, boolean z) {
        // States other than 0 and 1 are ignored, and state 1 acts only in edit-only mode.
        if (i != 0) {
            if (i == 1) {
                if (this.scene.isEditOnly) {
                    this.scene.pause();
                    this.scene.pausedByOverlay = true;
                    return;
                }
                return;
            }
            return;
        }
        Keva repo = ((AutoCaptionStore) this.scene.captionStoreData.getValue()).repo;
        PreviewHost controlAreaHeight = this.scene.grabberLayout;
        // -1 is stored when there is no grabber layout, so the comparison below then picks the
        // default decoration unless expandedHeight is also -1.
        repo.storeInt("control_view_height", controlAreaHeight != null ? controlAreaHeight.getControlAreaHeight() : -1);
        // Only a pause set by state 1 is undone here, so a pause from anywhere else is left alone.
        if (this.scene.pausedByOverlay) {
            this.scene.pausedByOverlay = false;
            this.scene.showDefaultState();
        }
        // Both decorations are removed before one is added, so repeated state-0 events never stack
        // decorations.
        this.scene.getCaptionRecycler().removeItemDecoration((CaptionItemDecoration) this.scene.decorationDefault.getValue());
        this.scene.getCaptionRecycler().removeItemDecoration((CaptionItemDecoration) this.scene.decorationLarge.getValue());
        // The value just stored is read back; a height equal to expandedHeight selects the large
        // decoration, and any other value selects the default one.
        if (((AutoCaptionStore) this.scene.captionStoreData.getValue()).repo.getInt("control_view_height", -1) == EditCaptionScene.expandedHeight) {
            this.scene.getCaptionRecycler().addItemDecoration((CaptionItemDecoration) this.scene.decorationLarge.getValue());
        } else {
            this.scene.getCaptionRecycler().addItemDecoration((CaptionItemDecoration) this.scene.decorationDefault.getValue());
        }
    }
}
