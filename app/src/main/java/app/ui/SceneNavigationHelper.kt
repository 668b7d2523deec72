package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/**
 * Helper object for checking the scene list of a NavigationScene.
 */
object SceneNavigationHelper {

    /**
     * Checks if the given sub-scene is in the "scene list" of the given "NavigationScene".
     *
     * @param subScene The [Scene] instance to look for.
     * @param container The [NavigationScene] to perform the verification on.
     * @return Returns true if an entry equal to the given sub-scene is in the "scene list".
     */
    @JvmStatic
    fun isSubSceneInSceneList(subScene: Scene, container: NavigationScene): Boolean {
        // Compares with ==, which is equals(), not identity. A scene equal to subScene matches
        // even if it is a different object. An empty list returns false.
        return container.sceneList.any { it == subScene }
    }

    /**
     * Checks if there is a scene whose class is exactly [sceneType] in the "scene list"
     * of the given "NavigationScene".
     *
     * @param subScene The [NavigationScene] to perform the verification on.
     * @param sceneType The type of [Scene] to look for in the current "scene list".
     * @return Returns true if a scene of [sceneType] is in the "scene list".
     */
    @JvmStatic
    fun containsSceneOfType(subScene: NavigationScene, sceneType: Class<out Scene>): Boolean {
        // Needs an exact class match, so subclasses of sceneType do not count. An empty scene list
        // returns false.
        return subScene.sceneList.any { it::class.java == sceneType }
    }
}
