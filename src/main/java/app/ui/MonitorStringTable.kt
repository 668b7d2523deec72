package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object MonitorStringTable {
    val values = arrayOf(
        "0", "1", "name", "time", "true", "log.sample-host.example", "4", "false", "https", "2",
        "", "-1", "US", "session_id", "service_monitor", "1233", "3", "nt", "1180", "16", "016"
    )

    @JvmField
    val lazyValues = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(606))
}
