/*
 * Ties an OverlaySnapshot to a scene's lifecycle. When the scene's view is destroyed, the owner is
 * dismissed and the observer unregisters itself. onSceneDestroyView only unregisters and does not
 * dismiss. Every other callback is empty. Removal always targets the stored scene field, not the
 * scene passed to the callback.
 */
package app.ui;

import android.os.Bundle;

public final class SceneLifecycleObserver implements SceneLifecycleListener3 {
    /**
     * This is the scene that removeLifecycleListener is called on, so it should be the scene this
     * observer was added to.
     */
    public final SceneHost5 scene;
    /**
     * Dismissed only from onSceneViewDestroy, not from any other callback.
     */
    public final OverlaySnapshot owner;

    public SceneLifecycleObserver(SceneHost5 scene, OverlaySnapshot owner) {
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public void onSceneDestroyView(SceneHost5 scene) {
        // Unregisters without dismissing owner, because in this class only onSceneViewDestroy
        // closes the overlay.
        this.scene.removeLifecycleListener(this);
    }

    @Override
    public void onSceneDestroy(SceneHost5 scene) {

    }

    @Override
    public void onSceneCreate(SceneHost5 scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneActivityCreate(SceneHost5 scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneViewCreate(SceneHost5 scene) {

    }

    @Override
    public void onSceneStart(SceneHost5 scene) {

    }

    @Override
    public void onSceneResume(SceneHost5 scene) {

    }

    @Override
    public void onScenePause(SceneHost5 scene) {

    }


    @Override
    public void onSceneStop(SceneHost5 scene) {
    }

    @Override
    public void onSceneViewDestroy(SceneHost5 scene) {
        // Dismissing comes before unregistering, so the overlay is closed even though the observer
        // removes itself in the next step.
        owner.dismiss();
        this.scene.removeLifecycleListener(this);
    }

    @Override
    public void onSceneDetach(SceneHost5 scene) {

    }

    @Override
    public void onSceneSaveState(SceneHost5 scene, Bundle outState) {

    }

    @Override
    public void onSceneHostActivityCreate(SceneHost5 scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostCreate(SceneHost5 scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostCreateView(SceneHost5 scene, Bundle savedInstanceState) {

    }

    @Override
    public void onSceneHostDestroyView(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostStart(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostResume(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostPause(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostStop(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostDestroy(SceneHost5 scene) {

    }

    @Override
    public void onSceneHostDetach(SceneHost5 scene) {

    }

    @Override
    public void onSceneRestoreState(SceneHost5 scene, Bundle savedInstanceState) {

    }
}
