package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.config.SearchVideoPrefetchConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object AutoPlayGate2 {
    @JvmField
    val prefetchConfig = SearchVideoPrefetchConfig(
        false, false, false, false
    )

    @JvmField
    val prefetchConfigHolder: DeferredValue<SearchVideoPrefetchConfig> =
        LazyFactory.createLazy<SearchVideoPrefetchConfig>(
            AFwS183S0000000_9.`get$arr$`(654)
        )

    @JvmStatic
    fun allPrefetchDisabled(): Boolean {
        return !prefetchConfigHolder.value.enableNormalPrefetch &&
            !prefetchConfigHolder.value.enablePressedPrefetch &&
            !prefetchConfigHolder.value.enableNormalPrepare &&
            !prefetchConfigHolder.value.enablePressedPrepare
    }
}
