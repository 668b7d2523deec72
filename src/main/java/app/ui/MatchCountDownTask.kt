package app.ui

import android.os.Handler
import android.os.HandlerThread
import app.runnable.TickRunnable
import kotlin.jvm.internal.AFwS189S0000000_13

class MatchCountDownTask(
    intervalMs: Long,
    val totalMs: Long,
    val onTick: (Long) -> Unit,
    val onFinish: () -> Unit
) {
    companion object {
        val handlerThread: LazyValue<HandlerThread> = LazyFactory2.createDeferred(AFwS189S0000000_13.`get$arr$`(328))
        val handler: LazyValue<Handler> = LazyFactory2.createDeferred(AFwS189S0000000_13.`get$arr$`(329))
        val workerHandler: LazyValue<Handler> = LazyFactory2.createDeferred(AFwS189S0000000_13.`get$arr$`(330))
    }

    var endTime = 0L
    var running = false
    val tickRunnable = TickRunnable(this, 263)
}
