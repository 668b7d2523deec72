/*
 * Matches a scene whose runtime class equals sceneClass exactly, ignoring the bundle;
 * ReverseSceneSelector's class constructor builds one.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public final class SceneClassMatcher implements SceneMatcher {
    public final Class sceneClass;

    public SceneClassMatcher(Class sceneClass) {
        this.sceneClass = sceneClass;
    }

    @Override
    public boolean matches(Scene scene, Bundle bundle) {
        // This is identity on Class objects, so subclasses do not match.
        return scene.getClass() == sceneClass;
    }

}
