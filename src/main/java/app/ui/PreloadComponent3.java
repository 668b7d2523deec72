/*
 * Edit scene that, once media is ready, passes itself, 500L and a DelayedRunnable to a
 * lifecycle-owner extension, and exposes itself as its API component.
 */
package app.ui;

import app.runnable.DelayedRunnable;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

public final class PreloadComponent3 extends EditMediaImportScene {

    public static final int retryLimit = 8;

    /**
     * Refers to this scene itself, so getApiComponent returns the scene.
     */
    public final AILiveDismissListener apiComponent = this;

    public PreloadComponent3(DiContainer diContainer, SceneHost3 sceneHost) {
        super(diContainer, sceneHost);
    }

    @Override
    public void onMediaReady() {
        LifecycleOwnerExtensionsKt.LIZIZ(
                this, 500L, new DelayedRunnable(this, 67));
    }

    @Override
    public AILiveDismissListener getApiComponent() {
        return apiComponent;
    }
}
