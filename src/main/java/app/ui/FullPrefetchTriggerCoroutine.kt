/*
 * Asks the helper to prefetch the carousel items with the limit set to Int.MAX_VALUE, so no count
 * cap applies, between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

/**
 * Helper coroutine: 再预取所有剩余图标（全量兜底）
 */
private suspend fun triggerFullPrefetchIfNeeded(
    helper: FullWidthHorizontalHelper,
    items: CarouselItemList<CarouselItemEffect>,
) {
    MethodTrace.legacyTraceBegin("FullWidthEffectCarouselComponent@e1ee.triggerFullPrefetchIfNeeded\$1")
    helper.prefetchItems(items, limit = Int.MAX_VALUE)
    MethodTrace.legacyTraceEnd("FullWidthEffectCarouselComponent@e1ee.triggerFullPrefetchIfNeeded\$1")
}
