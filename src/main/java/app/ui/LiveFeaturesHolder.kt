package app.ui

import kotlin.jvm.internal.AFwS193S0000000_17

object LiveFeaturesHolder {

    val featuresService: LazyValue = LazyFactory.lazy(AFwS193S0000000_17.`get$arr$`(18))
}
