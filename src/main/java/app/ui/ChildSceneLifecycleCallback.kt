/*
 * Forwards child-scene view creation and destruction to lifecycleAware, but only for the scene
 * that sceneProvider returns at that moment. Events from every other child scene are ignored.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene

class ChildSceneLifecycleCallback(
    val sceneProvider: ToolsProvider,
    val lifecycleAware: LifecycleAware2
) : SceneDelegateBase() {
    override fun onChildSceneViewCreated(childScene: Scene, savedInstanceState: Bundle?) {
        // The provider is asked again on each event, so if it starts returning a different scene,
        // later events follow that scene.
        if (sceneProvider.getScene() == childScene) {
            lifecycleAware.onViewCreated(childScene.getView(), savedInstanceState)
        }
    }

    override fun onChildSceneDestroyed(childScene: Scene) {
        if (sceneProvider.getScene() == childScene) {
            lifecycleAware.onDestroyed()
        }
    }
}
