package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

/**
 * Helper functions for scene transactions on a [GroupScene].
 */
object SceneTransactionUtils {

    /**
     * Hide an existing scene by tag.
     * Only does a transaction if the scene exists.
     */
    fun hideByTag(sceneHost: GroupScene, tag: String) {
        val existing = sceneHost.findSceneByTag(tag)
        if (existing != null) {
            sceneHost.hide(existing)
        }
    }

    /**
     * Switch between two scenes with the same tag.
     *
     * If the new scene is already added, remove it first.
     * If a scene with the same tag exists:
     *   - If it's visible, replace it visually (remove + visible add)
     *   - Otherwise, replace and then hide the replacement
     * If no scene with the same tag exists, just add normally.
     */
    fun switchScene(sceneHost: GroupScene, containerId: Int, newScene: GroupScene, tag: String) {
        val existing = sceneHost.findSceneByTag(tag)

        // The same instance already under this tag needs no transaction.
        if (existing == newScene) return

        // Removing newScene first keeps it from being added twice if it sits under another tag.
        if (sceneHost.isAdded(newScene)) {
            sceneHost.remove(newScene)
        }

        if (existing != null) {
            // The replacement keeps the old scene's visibility: a shown scene is replaced by a
            // shown one, a hidden one by a hidden one.
            if (sceneHost.isShow(existing)) {
                sceneHost.remove(existing)
                sceneHost.add(containerId, newScene, tag, 0)
            } else {
                sceneHost.remove(existing)
                addHidden(sceneHost, containerId, newScene, tag)
            }
        } else {
            sceneHost.add(containerId, newScene, tag, 0)
        }
    }

    /**
     * Show an existing scene by tag.
     * Only does a transaction if the scene exists.
     */
    fun showByTag(sceneHost: GroupScene, tag: String) {
        val existing = sceneHost.findSceneByTag(tag)
        if (existing != null) {
            sceneHost.show(existing)
        }
    }

    /**
     * Add a scene and immediately hide it within one transaction:
     * begin -> add -> hide -> commit.
     */
    fun addHidden(sceneHost: GroupScene, containerId: Int, scene: Scene, tag: String) {
        // Add and hide are committed together, so the scene never shows between the two steps.
        sceneHost.beginTransaction()
        sceneHost.add(containerId, scene, tag)
        sceneHost.hide(scene)
        sceneHost.commitTransaction()
    }
}
