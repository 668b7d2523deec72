package app.ui

/**
 * Tells an observer of the onSceneHostDestroy step of a fragment page, given as its kept page host.
 */
class FragmentDetachAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onSceneHostDestroy(PageHostCache.resolve(host))
    }
}
