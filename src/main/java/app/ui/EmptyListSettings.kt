package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EmptyListSettings {
    @JvmField
    val emptyArray = emptyArray<String>()
    @JvmField
    val emptyListSetting: DeferredValue2 = LazyFactory2.createLazy(
        AFwS178S0000000_4.`get$arr$`(0x1608)
    )
    @JvmField
    val listSettingPresent: Boolean = (emptyListSetting.value as List<*>?)?.isNotEmpty() == true
}
