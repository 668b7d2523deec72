package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

@ConfigKey("opt_entry_live_time")
object OptEntryLiveTimeConfig {
    val fallbackLiveTime: LazyValue = LazyFactory2.deferred<Long>(AFwS182S0000000_8.`get$arr$`(520))
    val liveTime: LazyValue = LazyFactory2.deferred<Long>(AFwS182S0000000_8.`get$arr$`(521))
}
