/*
 * Scene-bound result callback that passes each result it receives unchanged to the callback
 * supplied at construction time.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class CallbackResultScene extends ResultCallback41 {
    public final ActivityResultCallback2 callback;

    public CallbackResultScene(Scene scene, SceneResultCallback2 callback) {
        super(scene);
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        callback.onResult(result);
    }
}
