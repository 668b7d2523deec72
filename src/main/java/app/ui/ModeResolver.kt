package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeResolver {
    @JvmField val modeValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(1950))

    val modeCode: Int
        get() = when ((modeValue.value as Number).toInt()) {
            1 -> SizeConverter.convert(20)
            2 -> SizeConverter.convert(16)
            else -> SizeConverter.convert(17)
        }

    val modeSize: Float
        get() = if ((modeValue.value as Number).toInt() == 1) {
            ScreenUtils9.getDimen(4).toFloat()
        } else {
            ScreenUtils9.getDimen(3).toFloat()
        }
}
