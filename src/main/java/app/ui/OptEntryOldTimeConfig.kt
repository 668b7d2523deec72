package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

@ConfigKey("opt_entry_old_time")
object OptEntryOldTimeConfig {
    val fallbackOldTime: LazyValue = LazyFactory2.deferred<Long>(AFwS182S0000000_8.`get$arr$`(522))
    val oldTime: LazyValue = LazyFactory2.deferred<Long>(AFwS182S0000000_8.`get$arr$`(523))
}
