/*
 * Keeps one value per string key, wraps raw values into bridge value types, and tells listeners
 * registered under a key when its value changes. setData picks a wrapper for the value's runtime
 * type and hands it to storeData. storeData replaces the stored value, then invokes each callback
 * or sends an event to each view held for that key. registerCallback hands out string ids that
 * unregisterCallback later needs, together with the key, to remove a listener.
 */
package app.ui

import com.zenlafen.react.bridge.JavaOnlyArray
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableArray
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PageStateContextStore {
    private val dataMap by lazy { ConcurrentHashMap<String, PageStateContextData>() }
    private val callbacks by lazy { ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>() }
    /**
     * Ids are shared by all keys and start at 1000, so the first registration gets "1000" and the
     * next, under any key, gets "1001".
     */
    private val idCounter = AtomicInteger(1000)

    /**
     * A null value is stored as an empty boolean wrapper; any type not matched below throws
     * instead of being stored.
     */
    fun setData(value: Any?, key: String) {
        when (value) {
            null -> storeData(key, EmptyBooleanValue())
            is Number -> storeData(key, NumberBridgeValue(value))
            is Boolean -> storeData(key, BooleanBridgeValue(value))
            is String -> storeData(key, StringBridgeValue(value))
            is List<*> -> storeData(key, ListBridgeValue(list = value, array = null))
            is Map<*, *> -> storeData(key, MapBridgeValue(map = value, readableMap = null))
            is ReadableArray -> storeData(key, ListBridgeValue(list = null, array = value))
            is ReadableMap -> storeData(key, MapBridgeValue(map = null, readableMap = value))
            else -> throw IllegalArgumentException("value type is not supported, you should use setData(key: String, value: PageStateContextData) ")
        }
    }

    fun storeData(key: String, newData: PageStateContextData) {
        // Both lookups happen before the write so the previous value can still be passed to
        // listeners.
        val oldData = dataMap[key]
        val dataCallbacks = callbacks[key]

        // The new value is stored even when it matches the old one; only notification is skipped.
        dataMap[key] = newData

        // Listeners are only told about real changes.
        if (oldData != null && newData.isSameAs(oldData)) {
            return
        }

        if (dataCallbacks != null) {
            // Locks the same per-key map that registerCallback and unregisterCallback lock, so
            // listeners are not added or removed by them halfway through this loop.
            synchronized(dataCallbacks) {
                // A view held under several ids receives only one event per change.
                val lynxViews = mutableSetOf<Any>()
                for (callback in dataCallbacks.values) {
                    when (callback) {
                        is IPageStateContextCallback -> {
                            callback.invoke(oldData?.value, newData.value)
                        }
                        is LynxView -> {
                            if (lynxViews.contains(callback)) {
                                continue
                            }
                            // The event payload is a one-element array that holds a map from the
                            // key to the new value's lynxValue.
                            callback.sendGlobalEvent(
                                "PageStateContextDataChange",
                                JavaOnlyArray.of(
                                    JavaOnlyMap.from(mapOf(key to newData.lynxValue)),
                                ),
                            )
                            lynxViews.add(callback)
                        }
                    }
                }
            }
        }
    }

    fun registerCallback(callback: IPageStateContextCallback?, key: String): String? {
        if (callback == null) {
            return null
        }
        // The first registration for a key creates its listener map.
        val dataCallbacks = callbacks.getOrPut(key) { ConcurrentHashMap() }
        synchronized(dataCallbacks) {
            val id = idCounter.getAndIncrement().toString()
            dataCallbacks[id] = callback
            return id
        }
    }

    fun unregisterCallback(key: String, id: String): Boolean {
        // Gives false both for a key that never had listeners and for an unknown id.
        val dataCallbacks = callbacks[key] ?: return false
        synchronized(dataCallbacks) {
            return dataCallbacks.remove(id) != null
        }
    }
}
