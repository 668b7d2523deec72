package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RawValueHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(2021))

    fun getRawValue(): Any? {
        return setting.value
    }
}
