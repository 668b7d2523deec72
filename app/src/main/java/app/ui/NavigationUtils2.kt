package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

object NavigationUtils2 {
    /** The nearest navigation scene that holds the scene, itself included. */
    @JvmStatic
    fun navigationSceneOf(scene: Scene?): NavigationScene? {
        var current = scene
        while (current != null) {
            if (current is NavigationScene) return current
            current = current.mParentScene
        }
        return null
    }
}
