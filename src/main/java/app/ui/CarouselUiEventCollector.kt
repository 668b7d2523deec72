/*
 * Collects helper.uiEventFlow() into a CollectorDispatcher built from the helper and the constant
 * 18.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.CoroutineScope

class CarouselUiEventCollector(private val helper: FullWidthHorizontalHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$2")
        // The coroutine stays suspended here for as long as the flow keeps running.
        helper.uiEventFlow().collect(CollectorDispatcher(helper, 18))
    }
}
