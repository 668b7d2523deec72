package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import kotlinx.coroutines.CoroutineScope
import Y.CollectorDispatcher

/**
 * Collects the selection state of the effect list.
 */
class ObserveEffectSelectCollector(
    private val component: FullWidthCarouselBottomComponent
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collect returns only if the flow completes, so in practice this runs until the launching
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget$2")

        // The state flow never completes, so collecting does not return
        component.repository.effectSelectState().collect(CollectorDispatcher(component, 16))
    }
}
