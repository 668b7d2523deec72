/*
 * Preloads pages of a vertical pager only when pressure allows it. Current pressure must be Low,
 * and peak pressure must be known and not below the cached minimum; the pages are then preloaded
 * on the IO dispatcher. Every exit path closes the trace section it opened.
 */
package app.ui

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import kotlinx.coroutines.withContext

internal class PreloadTriggerCoroutine(private val pager: VerticalViewPager) {
    suspend fun invokeSuspend() {
        TraceSection.begin("ViewPagerPanelComponent@376b.preloadTriggerJobLazy\$1\$1\$1")
        if (EventBus5.currentPressure().level != PressureLevel.Low) {
            TraceSection.end("ViewPagerPanelComponent@376b.preloadTriggerJobLazy\$1\$1\$1")
            return
        }
        val level = EventBus5.peakPressure().level
        if (level == PressureLevel.Unknown) {
            TraceSection.end("ViewPagerPanelComponent@376b.preloadTriggerJobLazy\$1\$1\$1")
            return
        }
        // compareTo below 0 means the peak sorts before the minimum level, which
        // MinimumLevelHolder captures once.
        if (level.compareTo(MinimumLevelHolder.minimumLevel.value) < 0) {
            TraceSection.end("ViewPagerPanelComponent@376b.preloadTriggerJobLazy\$1\$1\$1")
            return
        }
        // withContext suspends until preloading finishes, so the trace section ends after the
        // work.
        withContext(IoDispatcher.instance) {
            preloadPages(pager)
        }
        TraceSection.end("ViewPagerPanelComponent@376b.preloadTriggerJobLazy\$1\$1\$1")
    }
}
