package app.ui

import Y.ARunnableS4S0100200_29
import android.os.Handler
import android.os.SystemClock
import kotlin.jvm.internal.AFwS210S0000000_29

class CountdownTimer7(val listener: CountdownListener6) {

    val handler: LazyRef = LazyRefs.create(AFwS210S0000000_29.`get$arr$`(380))

    var pendingTask: ARunnableS4S0100200_29? = null

    fun cancel() {
        pendingTask?.let {
            (handler.value as Handler).removeCallbacks(it)
        }
        pendingTask = null
    }

    fun start(startTimeMs: Long, endTimeMs: Long) {
        cancel()
        val baseTimeMs = SystemClock.elapsedRealtime()
        val remainingTime = endTimeMs - startTimeMs
        if(remainingTime > 0) {
            val task = ARunnableS4S0100200_29(remainingTime, baseTimeMs, this, 1)
            ViewUtils5.postRunnable(handler.value as Handler, task)
            pendingTask = task
        }else{
            listener.onFinish()
        }
    }
}
