package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS214S0000000_33

internal class PersistentQueueFlushManager(
    val intervalMillis: Long,
    val canFlush: () -> Boolean
) {
    @Volatile
    var lastFlushTime: Long = 0
    val idle = AtomicBoolean(true)
    val running = AtomicBoolean(false)
    val queue = lazy(AFwS214S0000000_33.`get$arr$`(547))
}
