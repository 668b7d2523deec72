package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene

/**
 * Hears the lifecycle of each child scene of a navigation scene. Every step does nothing unless
 * overridden.
 */
abstract class SceneDelegateBase {
    open fun dispatchSceneAttached(scene: Scene) {}
    open fun dispatchSceneCreated(scene: Scene) {}
    open fun dispatchSceneActivityCreated(scene: Scene, savedInstanceState: Bundle?) {}
    open fun dispatchSceneViewCreated(scene: Scene, savedInstanceState: Bundle?) {}
    open fun dispatchSceneVisible(scene: Scene) {}
    open fun dispatchScenePaused(scene: Scene) {}
    open fun dispatchSceneStopped(scene: Scene) {}
    open fun dispatchSceneSaved(scene: Scene) {}
    open fun dispatchSceneRestore(scene: Scene, savedInstanceState: Bundle?) {}
    open fun dispatchSceneHidden(scene: Scene) {}
    open fun dispatchSceneDestroyed(scene: Scene) {}
    open fun dispatchSceneViewDestroyed(scene: Scene) {}
    open fun dispatchSceneViewSaved(scene: Scene, bundle: Bundle?) {}
    open fun dispatchSceneDetached(scene: Scene) {}
    open fun dispatchSceneLowMemory(scene: Scene) {}
    open fun dispatchSceneInstanceState(scene: Scene, outBundle: Bundle?) {}
    open fun dispatchSceneSetup(scene: Scene) {}
    open fun dispatchSceneInit(scene: Scene) {}
    open fun dispatchSceneConfigChanged(scene: Scene) {}
    open fun dispatchSceneResultState(scene: Scene, outBundle: Bundle?) {}
    open fun dispatchSceneRestoreState(scene: Scene) {}
}
