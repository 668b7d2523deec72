package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

/** Lazily created bot list read by [TakoApiRegistry]. */
object BotListHolder {
    @JvmField
    val lazyBotList: DeferredValue2<Any> =
        LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(690))
}
