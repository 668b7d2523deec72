package app.ui

import java.util.Collections
import kotlin.jvm.internal.AFwS178S0000000_4

object DoubleFiveHolderB {
    @JvmField
    val fiveValues: List<Double> = Collections.singletonList(5.0)

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(806))
}
