package app.ui

import android.os.Bundle

/**
 * Hears the lifecycle of a scene host (a SafFragment) and of the scene that it shows. Each step
 * does nothing unless overridden.
 */
interface SceneLifecycleListener3 {
    fun onSceneHostCreate(sceneHost: SceneHost5, args: Bundle?) {}
    fun onSceneHostCreateView(sceneHost: SceneHost5, savedInstanceState: Bundle?) {}
    fun onSceneCreate(sceneHost: SceneHost5, savedInstanceState: Bundle?) {}
    fun onSceneHostActivityCreate(sceneHost: SceneHost5, savedInstanceState: Bundle?) {}
    fun onSceneViewCreate(host: SceneHost5) {}
    fun onSceneActivityCreate(host: SceneHost5, savedInstanceState: Bundle?) {}
    fun onSceneStart(host: SceneHost5) {}
    fun onSceneHostStart(host: SceneHost5) {}
    fun onSceneStop(host: SceneHost5) {}
    fun onSceneHostStop(host: SceneHost5) {}
    fun onSceneResume(host: SceneHost5) {}
    fun onSceneHostResume(host: SceneHost5) {}
    fun onScenePause(host: SceneHost5) {}
    fun onSceneHostPause(host: SceneHost5) {}
    fun onSceneDestroy(host: SceneHost5) {}
    fun onSceneHostDestroy(host: SceneHost5) {}
    fun onSceneDestroyView(host: SceneHost5) {}
    fun onSceneViewDestroy(host: SceneHost5) {}
    fun onSceneHostDetach(sceneHost: SceneHost5) {}
    fun onSceneDetach(host: SceneHost5) {}
    fun onSceneSaveState(sceneHost: SceneHost5, outState: Bundle?) {}
    fun onSceneRestoreState(host: SceneHost5, savedState: Bundle?) {}
    fun onSceneConfigChanged(host: SceneHost5) {}
    fun onSceneHostDestroyView(host: SceneHost5) {}
}
