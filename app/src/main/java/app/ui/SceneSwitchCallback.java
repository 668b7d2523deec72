/*
 * Receives the newly current card scene; OnThisDayPageChangeListener calls it on every page
 * selection.
 */
package app.ui;

import com.bytedance.scene.Scene;

public interface SceneSwitchCallback extends ComponentMarker {
    void onSceneChanged(Scene scene);
}
