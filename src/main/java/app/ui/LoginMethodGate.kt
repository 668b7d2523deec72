package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LoginMethodGate {
    @JvmField
    val instance: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(1878))

    @JvmStatic
    fun isEnabled(): Boolean {
        return instance.value as Boolean
    }
}
