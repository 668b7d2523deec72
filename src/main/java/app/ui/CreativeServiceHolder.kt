package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object CreativeServiceHolder {

    @JvmField
    val coroutineScope = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(491))

    @JvmField
    val socialBridgeService = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(490))
}
