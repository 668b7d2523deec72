/*
 * Keeps observers keyed by creationId in a state flow and runs any callback already registered for
 * that id. Callbacks run on the main thread, directly when already there and otherwise posted
 * through a main-looper handler.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * 按 creationId 登记观察者，并把已注册的回调分发到主线程执行。
 */
object CreationObservers {
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Kept alive in init so its latest map is retained for collectors.
     */
    val observerState = MutableStateFlow<Map<String, CreationObserver>>(emptyMap())
    val creationIds = mutableSetOf<String>()
    val pendingLock = Any()
    /**
     * Callbacks keyed by creationId; every read goes through observerLock.
     */
    val observerMap = mutableMapOf<String, (CreationObserver) -> Unit>()
    val observerLock = Any()
    val store = PublishProgressReporter()

    init { observerState.keepAlive() }

    fun addObserver(id: String, observer: CreationObserver) {
        // Copies into a new LinkedHashMap so the flow emits a fresh instance; adding the same id
        // again replaces the earlier observer.
        observerState.update { current ->
            LinkedHashMap(current).apply { put(id, observer) }
        }
        // The lock is held only for the lookup, so the callback itself runs outside it.
        val cb = synchronized(observerLock) { observerMap[id] }
        if (cb != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Exceptions from the callback are caught so addObserver returns normally.
                try {
                    cb(observer)
                } catch (e: Exception) {
                    StringBuilder().append("Error notifying observer for creationId=").append(id).toString()
                }
            } else {
                mainHandler.post {
                    try {
                        cb(observer)
                    } catch (e: Exception) {
                        StringBuilder().append("Error notifying observer for creationId=").append(id).toString()
                    }
                }
            }
        }
    }
}
