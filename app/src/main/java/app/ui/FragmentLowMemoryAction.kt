package app.ui

/**
 * Tells an observer of the onSceneHostPause step of a fragment page, given as its kept page host.
 */
class FragmentLowMemoryAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onSceneHostPause(PageHostCache.resolve(host))
    }
}
