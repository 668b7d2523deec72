/*
 * Accepts a scene only when its runtime class is exactly the stored class, and ignores the bundle.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public final class SceneClassFilter implements SceneMatcher {
    public final Class sceneClass;

    public SceneClassFilter(Class sceneClass) {
        this.sceneClass = sceneClass;
    }

    @Override
    public boolean matches(Scene scene, Bundle bundle) {
        // This compares Class objects with ==, so a subclass of sceneClass never matches.
        return scene.getClass() == sceneClass;
    }
}
