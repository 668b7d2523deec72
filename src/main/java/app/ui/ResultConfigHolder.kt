package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

// 懒加载的配置持有者
object ResultConfigHolder {

    val config =
        LazyFactory2.deferred(AFwS183S0000000_9.`get$arr$`(58))
}
