package app.ui

/**
 * Tells an observer of the onSceneResume step of a fragment page, given as its kept page host.
 */
class FragmentPreCreateAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onSceneResume(PageHostCache.resolve(host))
    }
}
