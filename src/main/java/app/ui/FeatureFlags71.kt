package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureFlags71 {
    @JvmField
    val lazyFlags: Lazy<Int> = LazyFactory2.createDefault(
        AFwS178S0000000_4.`get$arr$`(4989)
    )

    private val flags: Int by lazyFlags

    init {
        getFlagBits()
    }

    val flagA: Boolean = (getFlagBits() and 1) == 1 && ColdBootGate.isOpen()
    val flagB: Boolean = (getFlagBits() and 2) == 2 && ColdBootGate.isOpen()
    val flagC: Boolean = (getFlagBits() and 4) == 4 && ColdBootGate.isOpen()

    fun getFlagBits(): Int = flags.toInt()
}
