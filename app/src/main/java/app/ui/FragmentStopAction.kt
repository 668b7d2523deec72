package app.ui

/**
 * Tells an observer of the onScenePause step of a fragment page, given as its kept page host.
 */
class FragmentStopAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onScenePause(PageHostCache.resolve(host))
    }
}
