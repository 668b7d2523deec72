/*
 * Scene action that signals start, then posts a runnable wrapping the callback onto the target
 * root scene, passing the stored immediate flag to post.
 */
package app.ui;

import app.lambdas.MergedRunnable;

public final class DelayedSceneAction implements SceneAction {
    public final EditRootScene target;
    public final boolean immediate;

    public DelayedSceneAction(EditRootScene editRootScene, boolean z) {
        this.target = editRootScene;
        this.immediate = z;
    }

    @Override
    public final void dispatch(SceneCallback2 sceneCallback2) {
        SceneCallback2.notifyStart();
        this.target.post(new MergedRunnable(sceneCallback2, 111), this.immediate);
    }
}
