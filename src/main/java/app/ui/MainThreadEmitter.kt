/*
 * Delivers events to registered consumers on the Android main thread, posting the dispatch to the
 * main looper when emit is called from another thread. The observer method pairs each new consumer
 * with a LeafObserver added to its source, and dispatchEvent only calls consumers whose observer
 * is active.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

class MainThreadEmitter<T> {
    /**
     * Keyed by consumer, so a consumer is registered at most once.
     */
    val observers: MutableMap<LeafConsumer<T>, LeafObserver<T>> = mutableMapOf()

    fun emit(event: T) {
        val traced = MethodIDManager.LJI(197100)
        // Same looper means the caller is already on the main thread, so dispatch runs before emit
        // returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            dispatchEvent(event)
        } else {
            // Called off the main thread: post the dispatch to the main looper.
            HandlerExt1.runOnMainThread(BPEAHandler(Looper.getMainLooper()), Runnable { dispatchEvent(event) })
        }

        if (traced) {
            MethodIDManager.LJ()
        }
    }

    fun dispatchEvent(event: T) {
        ThreadCollectionUtil.checkMainThread("emitOnMainThread")
        observers.entries.forEach { (consumer, observer) ->
            if (observer.isActive) {
                consumer.accept(event)
            }
        }
    }

    fun observer(source: BannerPanelSetter, consumer: LeafConsumer<T>) {
        ThreadCollectionUtil.checkMainThread("observer")
        val state = source.state
        // An ended source gets no observer, so the consumer is not registered.
        if (state == LeafState.END) {
            return
        }

        if (!observers.containsKey(consumer)) {
            val observer = LeafObserver<T>(consumer)
            observers[consumer] = observer
            source.addObserver(observer)
        }
    }

    fun removeObserver(consumer: LeafConsumer<T>) {
        ThreadCollectionUtil.checkMainThread("removeObserver")
        // Dropping the entry stops dispatch to this consumer.
        observers.remove(consumer)
    }
}
