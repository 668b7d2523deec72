package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FloatSizeFlag {
    @JvmField val modeValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(1948))

    val sizeForMode: Float
        get() = if ((modeValue.value as Number).toInt() == 1) {
            ScreenUtils9.getDimen(4).toFloat()
        } else {
            ScreenUtils9.getDimen(6).toFloat()
        }
}
