/*
 * Holds one SceneHost6 and returns it from create, so no new scene is built; returning it as a
 * Scene requires SceneHost6 to be a Scene subtype.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

/**
 * 无论请求哪个类名，始终返回构造时传入的同一个 scene 实例。
 */
public final class FixedSceneFactory implements SceneFactory {

    public final SceneHost6 scene;

    public FixedSceneFactory(SceneHost6 scene) {
        this.scene = scene;
    }

    @Override
    public final Scene create(ClassLoader loader, String className, Bundle args) {
        return scene;
    }
}
