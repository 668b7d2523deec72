package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.impl.experiment.ShareSimpleFuzzySearchConfig
import kotlin.jvm.internal.AFwS190S0000000_14

object FuzzySearchConfigs {
    val defaultConfig = ShareSimpleFuzzySearchConfig()
    val lazyConfig: LazyValue = LazyFactory2.lazyOf(AFwS190S0000000_14.`get$arr$`(698))

    fun hasThreshold(): Boolean {
        return (lazyConfig.value as ShareSimpleFuzzySearchConfig?)?.threshold != null
    }
}
