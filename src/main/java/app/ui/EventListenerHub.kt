/*
 * Holds typed handlers through weak references and passes each dispatched object to the handlers
 * whose type equals the object's exact class. acquire increments refCount and calls LJIJJ on the
 * default EventBus with this hub. A release that brings the count to zero or below calls LJJI,
 * drops every handler and resets the count to zero.
 */
package app.ui

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import org.greenrobot.eventbus.EventBus

class EventListenerHub {
    private val listenersLazy = LazyFactory2.createLazy { CopyOnWriteArrayList<WeakReference<TypedEventHandler<*>>>() }
    val listeners by listenersLazy

    var refCount = 0
    val tag by LazyFactory2.createLazy { "EventListenerHub@${hashCode()}" }

    fun addListener(handler: TypedEventHandler<*>) {
        listeners.add(WeakReference(handler))
    }

    fun dispatch(data: Any) {
        listeners.forEach {
            // cleared references are dropped while dispatching
            val handler = it.get()
                ?: run {
                    // Removing inside forEach works because CopyOnWriteArrayList iterates over a
                    // snapshot, so this iteration still reaches the remaining entries.
                    listeners.remove(it)
                    return@forEach
                }
            // Only an exact class match is delivered; a subclass instance does not reach a handler
            // whose type is its supertype.
            if (handler.getType() == data.javaClass) {
                @Suppress("UNCHECKED_CAST")
                (handler as TypedEventHandler<Any>).handle(data)
            }
        }
    }

    fun removeListener(handler: TypedEventHandler<*>) {
        listeners.forEach {
            if (it.get() == null || it.get() == handler) {
                listeners.remove(it)
            }
        }
    }

    fun acquire() {
        refCount++
        EventBus.getDefault().LJIJJ(this)
    }

    fun release() {
        refCount--
        if (refCount <= 0) {
            EventBus.getDefault().LJJI(this)
            listeners.clear()
            refCount = 0
        }
    }
}
