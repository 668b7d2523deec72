package app.ui

import Y.ARunnableS86S0200000_20
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS198S0000000_20

class DownloadPauseController(val tag: String) {

    val listeners = CopyOnWriteArrayList<Function1<Boolean, Unit>>()
    val paused = AtomicBoolean(false)
    val handlerLazy = LazyFactory2.create(AFwS198S0000000_20.`get$arr$`(144))

    @Volatile
    var pendingResume: ARunnableS86S0200000_20? = null
    
    var wasPaused = false

    fun isPaused(): Boolean = paused.get()

    fun removeListener(listener: Function1<Boolean, Unit>) {
        listeners.remove(listener)
    }

    fun pauseDownload() {
        GeckoLogger.d("gecko-debug-tag", "pauseDownload")
        if (paused.compareAndSet(false, true)) {
            listeners.forEach { it.invoke(true) }
        }
    }

    // Notifies listeners and drops a pending resume task, if any.
    fun resume() {
        if (paused.compareAndSet(true, false)) {
            listeners.forEach { it.invoke(false) }
            val task = pendingResume
            if (task != null) {
                (handlerLazy.value as Handler).removeCallbacks(task)
                pendingResume = null
            }
        }
    }
}
