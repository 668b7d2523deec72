/*
 * Contract for a host that exposes its NavigationScene, can exit its scene and may consume back
 * presses.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;

public interface NavigationHost
{
    void exitScene();
    
    NavigationScene getNavigationScene();
    
    boolean onBackPressed();
}
