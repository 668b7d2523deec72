/*
 * Passes the helper's scrollEnabled flow and the key "full_width_scroll_carousel" to
 * FlagFlowObserver.observe, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.CoroutineScope

class CarouselScrollFlagObserver(private val helper: FullWidthHorizontalHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$3")
        FlagFlowObserver.observe(helper.scrollEnabled, "full_width_scroll_carousel")
        // The trace section closes only after observe returns.
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.observeCarouselUIEvent\$3")
    }
}
