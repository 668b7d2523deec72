package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder70 {
    @JvmField
    val limit = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2077))

    val flagA = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2085))

    val flagB = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2086))

    val flagC = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2088))

    val flagD = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2087))

    val flagE = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2089))

    val flagF = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2090))

    val flagG = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2091))

    val flagH = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2079))

    val flagI = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2078))

    val flagJ = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2080))

    val flagK = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2084))

    val flagL = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2083))

    val flagM = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2081))

    val flagN = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(2082))

    fun getLimit(): Int = limit.value

    fun isFlagG(): Boolean = flagG.value

    fun isFlagI(): Boolean = flagI.value

    fun isFlagH(): Boolean = flagH.value

    fun isFlagJ(): Boolean = flagJ.value

    fun isFlagN(): Boolean = flagN.value

    fun isFlagL(): Boolean = flagL.value

    fun isFlagK(): Boolean = flagK.value

    fun isFlagA(): Boolean = flagA.value

    fun isFlagB(): Boolean = flagB.value

    fun isFlagD(): Boolean = flagD.value

    fun isFlagC(): Boolean = flagC.value
}
