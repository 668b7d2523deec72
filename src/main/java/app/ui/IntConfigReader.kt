package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

@SmsType
object IntConfigReader {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(5280))

    fun getValue(): Int = (setting.value as Number).toInt()

    fun isEnabled(): Boolean = getValue() != 0
}
