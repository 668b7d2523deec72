/*
 * Creates a Scene from a class loader, a class name and an argument Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public interface SceneFactory {
    Scene create(ClassLoader classLoader, String className, Bundle args);
}
