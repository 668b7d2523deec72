/*
 * Single-method filter contract that decides whether a given Scene is accepted.
 */
package app.ui;

import com.bytedance.scene.Scene;

public interface SceneFilter<T> {
    boolean accept(Scene scene);
}
