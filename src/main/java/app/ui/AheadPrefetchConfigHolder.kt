package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.HistoryAheadPrefetchConfig
import kotlin.jvm.internal.AFwS183S0000000_9

class AheadPrefetchConfigHolder {
    companion object {
        val instance = AheadPrefetchConfigHolder()

        val defaultConfig = HistoryAheadPrefetchConfig(0, 0L, 0)

        val configLazy: LazyValue =
            LazyFactory2.lazyOf(
                AFwS183S0000000_9.`get$arr$`(470)
            )
    }
}
