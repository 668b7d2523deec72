package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ListedLevelGate {
    @JvmField
    val setting: DeferredValue2<*>
    @JvmField
    val firstSet: List<Int>
    @JvmField
    val secondSet: List<Int>

    init {
        val two = 2
        val three = 3
        setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6727))
        firstSet = ListUtils16.asList(arrayOf(two, three))
        secondSet = ListUtils16.asList(arrayOf(two, three))
    }

    @JvmStatic
    public fun isInFirstSet(): Boolean {
        return firstSet.contains(setting.value as Int)
    }

    @JvmStatic
    public fun isInSecondSet(): Boolean {
        return secondSet.contains(setting.value as Int)
    }
}
