package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

/**
 * Builds a scene for a class name, as a navigation scene asks for its root.
 */
public interface SceneInstantiatorFactory {
    Scene create(ClassLoader classLoader, String name, Bundle bundle);
}
