package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object ExperimentConfig {
    val experimentFlag: Lazy<Int> = LazyFactory2.lazy(AFwS175S0000000_1.`get$arr$`(10))
}
