package app.ui

import android.os.Bundle

/**
 * Observes the pages of the single-activity host: each scene or fragment page, given as its kept
 * page host. Every callback does nothing unless overridden.
 */
interface LifecycleObserver3 {
    fun addPageHost(pageHost: ScenePageHost, args: Bundle?) {}
    fun onRestore(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onAttach(pageHost: ScenePageHost, savedState: Bundle?) {}
    fun onSceneCreate(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneHostActivityCreate(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneActivityCreate(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneSaveState(pageHost: ScenePageHost, outState: Bundle?) {}
    fun onSceneViewCreate(pageHost: ScenePageHost) {}
    fun onSceneStart(pageHost: ScenePageHost) {}
    fun onSceneHostStart(pageHost: ScenePageHost) {}
    fun onSceneStop(pageHost: ScenePageHost) {}
    fun onSceneHostStop(pageHost: ScenePageHost) {}
    fun onSceneResume(pageHost: ScenePageHost) {}
    fun onSceneHostResume(pageHost: ScenePageHost) {}
    fun onScenePause(pageHost: ScenePageHost) {}
    fun onSceneHostPause(pageHost: ScenePageHost) {}
    fun onSceneDestroy(pageHost: ScenePageHost) {}
    fun onSceneHostDestroy(pageHost: ScenePageHost) {}
    fun onSceneDestroyView(pageHost: ScenePageHost) {}
    fun onSceneViewDestroy(pageHost: ScenePageHost) {}
    fun onSceneHostDetach(pageHost: ScenePageHost) {}
    fun onSceneDetach(pageHost: ScenePageHost) {}
    fun onSceneConfigChanged(pageHost: ScenePageHost) {}
    fun onSceneAttached(pageHost: ScenePageHost) {}
    fun onSceneCreated(pageHost: ScenePageHost) {}
    fun onSceneActivityCreated(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneViewCreated(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneVisible(pageHost: ScenePageHost) {}
    fun onScenePaused(pageHost: ScenePageHost) {}
    fun onSceneStopped(pageHost: ScenePageHost) {}
    fun onSceneSaved(pageHost: ScenePageHost) {}
    fun onSceneRestore(pageHost: ScenePageHost, savedInstanceState: Bundle?) {}
    fun onSceneHidden(pageHost: ScenePageHost) {}
    fun onSceneDestroyed(pageHost: ScenePageHost) {}
    fun onSceneViewDestroyed(pageHost: ScenePageHost) {}
    fun onSceneViewSaved(pageHost: ScenePageHost, bundle: Bundle?) {}
    fun onSceneDetached(pageHost: ScenePageHost) {}
    fun onSceneLowMemory(pageHost: ScenePageHost) {}
    fun onSceneInstanceState(pageHost: ScenePageHost, outBundle: Bundle?) {}
    fun onSceneSetup(pageHost: ScenePageHost) {}
    fun onSceneInit(pageHost: ScenePageHost) {}
    fun onSceneResultState(pageHost: ScenePageHost, outBundle: Bundle?) {}
    fun onSceneRestoreState(pageHost: ScenePageHost) {}
}
