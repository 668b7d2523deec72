package app.ui

import com.ss.android.ugc.aweme.explore.experiment.ExploreImagePreloadConfig
import kotlin.jvm.internal.AFwS204S0000000_25

object ExploreImagePreloadHolder {

    val defaultConfig = ExploreImagePreloadConfig(false, 0, 0)

    val config: ExploreImagePreloadConfig by LazyFactory2.create(LazyMode.NONE, AFwS204S0000000_25.`get$arr$`(193))
}
