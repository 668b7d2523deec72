package app.ui

import android.os.Handler
import android.os.HandlerThread
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

internal class PublishHeartbeatManager(val intervalMillis: Long = 10000L, val timeoutMillis: Int = 30000) {
    var onStop: () -> Unit = {}
    var shouldPing: () -> Boolean = { true }
    val handlerThread: DeferredValue2 = DeferredValueFactory.create(AFwS191S0000000_15.`get$arr$`(352))
    val handler: DeferredValue2 = DeferredValueFactory.create(AwS542S0100000_15(this, 869))
    var startTime: Long = -1L
    var lastPingTime: Long = 0L
    @Volatile
    var running = false
    fun ping2() {
        val str = "ping(${System.currentTimeMillis()})"
        ToolsLog.log(PublishLogTag.DEFAULT, "PublishHeartbeatManager", str)
        val handler = this.handler.value as Handler
        ViewUtils5.sendMessage(3, intervalMillis, handler)
    }

    fun stop() {
        if (!running) {
            return
        }
        running = false
        runCatching {
            (handlerThread.value as HandlerThread).quit()
        }
        onStop()
        val str = "stop(${System.currentTimeMillis()})"
        ToolsLog.log(PublishLogTag.DEFAULT, "PublishHeartbeatManager", str)
    }

}
