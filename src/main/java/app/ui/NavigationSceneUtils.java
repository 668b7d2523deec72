/*
 * Finds the Scene hosting a view and returns its NavigationScene, or null when the view has no
 * scene.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneUtils {
    public static final NavigationScene findNavigationScene(View view) {
        Scene scene = SceneFinder.findScene(view);
        if (scene != null) {
            return NavigationUtils.getNavigationScene(scene);
        }
        return null;
    }
}
