package app.ui;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

/**
 * Reads the scene's current playback time from its editor state.
 */
public final class PlayTimeProvider {
    public final EditCaptionScene scene;

    public PlayTimeProvider(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    public final long getCurrentTime() {
        // Returns 0 while the scene has no editor state.
        if (this.scene.editorState != null) {
            return this.scene.editorState.getPlayTime();
        }
        return 0;
    }
}
