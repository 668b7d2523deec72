package app.ui

import Y.EffectEventCollector

/**
 * Collects the view model's flow for the lifetime of the view's scope.
 */
class ObserveViewModelCoroutine2(
    private val view: LiveAiBeautyView,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        TraceSection.begin("LiveAiBeautyView@d18.observeViewModel\$1")
        // collect suspends until the flow completes or the scope is cancelled.
        view.model.flow.collect(EffectEventCollector(view, 53))
    }
}
