/*
 * Prefetches the carousel icons for the first screen between trace markers, capping the count at
 * maxPrefetchCount when the lazy setting is on and prefetching without a cap otherwise.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper

/**
 * Helper coroutine: 立即预取前面必要数量的图标（首屏）
 */
private suspend fun prefetchInitialCarouselIcons(
    helper: FullWidthHorizontalHelper,
    items: CarouselItemList<CarouselItemEffect>,
) {
    MethodTrace.legacyTraceBegin("FullWidthEffectCarouselComponent@e1ee.prefetchInitialCarouselIcons\$1")
    // The pending flag is cleared before prefetching starts.
    helper.isPrefetchPending = false

    val limit = if (PrefetchSettingHolder.lazyEnabled.value) {
        helper.maxPrefetchCount()
    } else {
        Int.MAX_VALUE
    }
    helper.prefetchItems(items, limit = limit)
    MethodTrace.legacyTraceEnd("FullWidthEffectCarouselComponent@e1ee.prefetchInitialCarouselIcons\$1")
}
