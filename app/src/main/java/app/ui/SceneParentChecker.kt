/*
 * Reports whether an entry is the top scene of a navigation stack, either directly or as the
 * childScene of a DynamicScene on top. A null stack or null top gives false.
 */
package app.ui

import com.bytedance.scene.navigation.NavigationScene

object SceneParentChecker {
    @JvmStatic
    fun isSceneTopOf(rl: SceneEntry, scene: NavigationScene?): Boolean {
        val parentScene = scene?.LLLLIIIILLL() ?: return false
        if (parentScene == rl) return true
        val dynamicScene = (parentScene as? DynamicScene) ?: return false
        return dynamicScene.childScene == rl
    }
}
