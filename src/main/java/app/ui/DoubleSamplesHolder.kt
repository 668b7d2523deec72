package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DoubleSamplesHolder {
    @JvmField
    val samples: List<Double> = ListFactory.fromValues(arrayOf(3.0, 4.0, 5.0))

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(4510))
}
