/*
 * Reacts to any value change by posting a SceneEditorRunnable, built from the scene, the editor
 * state and the code 10, to the scene's main handler; the incoming value is ignored.
 */
package app.ui;

import Y.SceneEditorRunnable;

import android.os.Handler;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class ChangeCallback implements ValueCallback2 {
    public final EditCaptionScene scene;
    public final EditorState3 editorState;

    public ChangeCallback(EditCaptionScene editCaptionScene, EditorState3 editorState) {
        this.scene = editCaptionScene;
        this.editorState = editorState;
    }

    @Override
    public final void onValue(int i) {
        Handler handler = this.scene.mainHandler;
        // Posting queues the work on the handler's looper thread instead of running it inside this
        // callback.
        handler.post(new SceneEditorRunnable(this.scene, editorState, 10));
    }
}
