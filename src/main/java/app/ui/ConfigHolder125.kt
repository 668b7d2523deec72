package app.ui

import kotlin.jvm.internal.AFwS208S0000000_28

object ConfigHolder125 {
    val primaryLazy: ILazyDelegate14 = LazyFactory2.lazy(AFwS208S0000000_28.`get$arr$`(263))
    val secondaryLazy: ILazyDelegate14 = LazyFactory2.lazy(AFwS208S0000000_28.`get$arr$`(265))
    val configLazy: ILazyDelegate14 = LazyFactory2.lazy(AFwS208S0000000_28.`get$arr$`(264))

    val config: CoroutineContextHolder4
        get() = configLazy.getValue() as CoroutineContextHolder4
}
