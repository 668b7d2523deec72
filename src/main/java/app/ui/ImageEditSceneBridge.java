/*
 * Exposes an image edit scene through ImageEditSceneActions. Exit is allowed only when the scene
 * reports no unsaved changes, and finishing delegates to closing the edit.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

public final class ImageEditSceneBridge implements ImageEditSceneActions {
    public final ImageEditRootScene scene;

    public ImageEditSceneBridge(ImageEditRootScene imageEditRootScene) {
        this.scene = imageEditRootScene;
    }

    @Override
    public final boolean canExit() {
        return !this.scene.hasUnsavedChanges();
    }

    @Override
    public final void finishEdit() {
        this.scene.closeEdit();
    }
}
