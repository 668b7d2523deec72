package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS204S0000000_25

object PerfTracingFlags {
    @JvmField
    val primaryKey: LazyValue =
        LazyFactory.createLazy(AFwS178S0000000_4.`get$arr$`(5944))

    @JvmField
    val secondaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(650))

    @JvmField
    val tertiaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(651))

    @JvmField
    val quaternaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(652))

    @JvmStatic
    fun secondaryKey(): Boolean = secondaryKey.value as Boolean
}
