/*
 * Adds isolate-clip support to the live-photo preview presenter. The API and the state are both
 * optional, so when either is missing, preparing an item returns null and no state observer is
 * registered.
 */
package app.ui

import Y.AObserverS202S0100000_15
import kotlin.jvm.internal.AwS542S0100000_15

class IsolateClipEditor(private val diContainer: DiContainer) :
    LivePhotoPreviewPresenter(diContainer) {

    val isolateClipEditApi: ImageIsolateClipEditApi? by DiInjector.optionalInject(getDiContainer(), ImageIsolateClipEditApi::class.java, null)
    @Suppress("UNCHECKED_CAST")
    private val isolateClipState: IsolateClipState? by lazy(AwS542S0100000_15(this, 81) as () -> IsolateClipState?)

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        observeIsolateData()
    }

    private fun observeIsolateData() {
        isolateClipState?.getStateLiveData()?.observe(this, AObserverS202S0100000_15(this, 5))
    }

    /**
     * Passes the time straight through to the optional API and returns null when the API is
     * absent.
     */
    override fun prepareItem(time: Int): ApiObservable<Unit>? {
        return isolateClipEditApi?.prepareItem(time)
    }
}
