package app.ui

import com.bytedance.scene.Scene

/**
 * A page standing in a navigation scene: its scene, and how it leaves when popped.
 */
interface SceneEntry {
    val scene: Scene

    fun buildPopOptions(): NavigationPopOptions
}
