package app.ui

import android.view.ViewTreeObserver
import java.util.Collections
import java.util.IdentityHashMap
import java.util.WeakHashMap

/**
 * Keeps account of the listeners that views add to a view tree observer, by the listener type
 * they were added as: the callers add (or remove) the listener on the observer, then note it here.
 */
object ListenerUtils {
    private val registered = WeakHashMap<ViewTreeObserver, MutableMap<Class<*>, MutableSet<Any>>>()

    @JvmStatic
    fun registerObserver(observer: ViewTreeObserver?, listener: Any?, type: Class<*>) {
        if (observer == null || listener == null) return
        synchronized(registered) {
            registered.getOrPut(observer) { HashMap() }
                .getOrPut(type) { Collections.newSetFromMap(IdentityHashMap()) }
                .add(listener)
        }
    }

    @JvmStatic
    fun unregisterObserver(observer: ViewTreeObserver?, listener: Any?, type: Class<*>) {
        if (observer == null || listener == null) return
        synchronized(registered) {
            val byType = registered[observer] ?: return
            byType[type]?.remove(listener)
            if (byType[type]?.isEmpty() == true) byType.remove(type)
            if (byType.isEmpty()) registered.remove(observer)
        }
    }
}
