package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ActiveModeGate {
    @JvmField
    val setting = LazyFactory2.create(
        LazyMode.NONE,
        AFwS178S0000000_4.`get$arr$`(483)
    )
    @JvmField
    val configMode: Int = ConfigValueReader.readValue()
    @JvmField
    val isActive: Boolean = (setting.value as Int) == 1 || (setting.value as Int) == 2
}
