package app.ui

/**
 * Tells an observer of the onSceneViewCreate step of a fragment page, given as its kept page host.
 */
class FragmentResumeAction(@JvmField val host: SceneHost5) : (LifecycleObserver3) -> Unit {
    override fun invoke(observer: LifecycleObserver3) {
        observer.onSceneViewCreate(PageHostCache.resolve(host))
    }
}
