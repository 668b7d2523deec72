package app.ui

/**
 * Tells an observer of the onSceneViewDestroy step of a fragment page, given as its kept page host.
 */
class FragmentPauseAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onSceneViewDestroy(PageHostCache.resolve(host))
    }
}
