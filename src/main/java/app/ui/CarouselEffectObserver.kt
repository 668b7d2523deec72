/*
 * Collects helper.effectFlow() into a CollectorDispatcher built from the helper and the constant
 * 19.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.CoroutineScope

class CarouselEffectObserver(private val helper: FullWidthHorizontalHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$4")
        // collect suspends this coroutine until the flow completes or the scope is cancelled.
        helper.effectFlow().collect(CollectorDispatcher(helper, 19))
    }
}
