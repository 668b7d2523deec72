/*
 * Scene factory that returns one prebuilt profile scene on every call, ignoring the class loader
 * and class name. Before returning it sets the scene's arguments to the bundle passed in, or to
 * the default bundle when that is null.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.theater.profile.AITheaterProfileScene;

/** Hands out a prebuilt scene, falling back to default arguments when none are given. */
public final class ProfileSceneFactory implements SceneFactory {
    public final AITheaterProfileScene scene;
    public final Bundle defaultArguments;

    public ProfileSceneFactory(AITheaterProfileScene aITheaterProfileScene, Bundle bundle) {
        this.scene = aITheaterProfileScene;
        this.defaultArguments = bundle;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String str, Bundle bundle) {
        Scene scene = this.scene;
        // This changes the shared scene itself, so each call replaces the arguments left by the
        // previous one.
        scene.mArguments = bundle == null ? this.defaultArguments : bundle;
        return scene;
    }
}
