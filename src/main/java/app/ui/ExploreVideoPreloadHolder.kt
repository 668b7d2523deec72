package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreVideoPreloadConfig
import kotlin.jvm.internal.AFwS199S0000000_21

object   ExploreVideoPreloadHolder {

    val defaultConfig = ExploreVideoPreloadConfig(
        false,
        false,
        1.0,
        2,
        50
    )

    private val configLazy = lazy(LazyThreadSafetyMode.NONE, AFwS199S0000000_21.`get$arr$`(165))

    fun getConfig(): ExploreVideoPreloadConfig = configLazy.value as ExploreVideoPreloadConfig
}
