package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object ConfigValueHolder2 {

    val intValueLazy: DeferredValue2<Number> = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(478))
    val boolValueLazy: DeferredValue2<Boolean> = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(477))

    fun getIntValue(): Int = intValueLazy.getValue().toInt()
    fun getBoolValue(): Boolean = boolValueLazy.getValue()
}
