/*
 * Single-method callback that receives two scenes and a boolean flag.
 */
package app.ui;

import com.bytedance.scene.Scene;

public interface SceneSwitchListener {
    void onSceneSwitched(Scene scene, Scene scene2, boolean z);
}
