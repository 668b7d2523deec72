package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS219S0000000_2

object ProviderFactory {

    @JvmField
    val defaultProvider = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1263))

    @JvmStatic
    fun createProvider() = DispatcherUtils.service(AFwS219S0000000_2.`get$arr$`(1468))
}
