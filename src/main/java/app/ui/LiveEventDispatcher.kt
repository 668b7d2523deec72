/*
 * Fans banner events out to registered EventCallback listeners by name only, dropping params, and
 * unregisters itself from BannerEventRegistry once empty.
 */
package app.ui

import java.util.Collections

object LiveEventDispatcher : BannerEventObserver {

    /**
     * A synchronized collection, so single add or remove calls are atomic; the forEach in
     * dispatchEvent iterates without holding its lock.
     */
    val listeners = Collections.synchronizedCollection(mutableListOf<EventCallback>())

    var isRegistered = false

    override fun dispatchEvent(eventName: String, params: MutableMap<String, String>) {
        try {
            listeners.forEach {
                it.onEvent(eventName)
            }
        } catch (e: Exception) {
            e.logException()
        }
    }

    fun removeDurationListener() {
        synchronized(this) {
            try {
                // Removes every LiveDurationListener entry, so duplicate registrations are all
                // cleared.
                listeners.removeAll { it == LiveDurationListener }
                // Stop observing banner events once no listener is left
                if (listeners.isNullOrEmpty()) {
                    BannerEventRegistry.observers.remove(this)
                    isRegistered = false
                }
            } catch (e: Exception) {
                e.logException()
            }
        }
    }
}
