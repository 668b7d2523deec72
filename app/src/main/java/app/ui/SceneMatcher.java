/*
 * Predicate that decides whether a scene and its bundle meet a lookup criterion.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;

public interface SceneMatcher {
    boolean matches(Scene scene, Bundle bundle);
}
