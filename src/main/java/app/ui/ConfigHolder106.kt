package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

object ConfigHolder106 {

    val configLazy = LazyFactory2.createLazy(AFwS182S0000000_8.`get$arr$`(399))

    fun getConfigValue(): Int {
        val config = configLazy.getValue() as DramaTabConfig
        return config.value
    }

}
