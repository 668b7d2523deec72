/*
 * Scene action that signals start and then runs a runnable wrapping the callback at once on the
 * calling thread, rather than posting it to a scene.
 */
package app.ui;

import app.lambdas.MergedRunnable;

import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;

public final class ImageEditSceneDispatcher implements SceneAction {
    public final ImageEditRootScene scene;

    public ImageEditSceneDispatcher(ImageEditRootScene imageEditRootScene) {
        this.scene = imageEditRootScene;
    }

    @Override
    public final void dispatch(SceneCallback2 sceneCallback2) {
        SceneCallback2.notifyStart();
        MergedRunnable runnable = new MergedRunnable(sceneCallback2, 23);
        runnable.run();
    }
}
