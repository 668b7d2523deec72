package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LevelModeResolver {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(1731))

    val isLevelThreeOrFour: Boolean
        get() = level == 3 || level == 4

    val isLevelTwoOrThreeOrFour: Boolean
        get() = level == 2 || isLevelThreeOrFour || level == 4

    val level: Int
        get() = (flagValue.value as Number).toInt()

    val isLevelOneOrMore: Boolean
        get() = level == 1 || isLevelTwoOrThreeOrFour || isLevelThreeOrFour || level == 4
}
