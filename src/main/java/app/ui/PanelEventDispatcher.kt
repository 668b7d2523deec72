/*
 * Routes start and stop events by string type to registered PanelComponent entries, then notifies
 * every TextCallback2. Lifecycle callbacks are wrapped so that running one also dispatches stop
 * for its type, and the wrapper goes onto the back stack handler's list when a handler is set.
 */
package app.ui

class PanelEventDispatcher(val owner: LifecycleListener6) {
    var backStackHandler: BackStackHandler? = null
    private val listeners = HashMap<String, PanelComponent>()
    val textCallbacks = mutableListOf<TextCallback2>()
    val pendingCallbacks = mutableMapOf<Function0<Unit>, Function0<Unit>>()

    fun addListener(callback: TextCallback2) {
        textCallbacks.add(callback)
    }

    fun dispatchStop(type: String) {
        // An unknown type returns here, so text callbacks hear nothing.
        val listener = listeners[type] ?: return
        listener.onStop()
        textCallbacks.forEach {
            it.onText(type)
        }
    }

    fun dispatchStart(type: String) {
        val listener = listeners[type] ?: return
        listener.onStart()
        textCallbacks.forEach {
            it.onTextStart(type)
        }
    }

    fun addLifecycleCallback(type: String, callback: Function0<Unit>) {
        // Keyed by the original callback so removeLifecycleCallback can find this wrapper; adding
        // the same callback again replaces it.
        val wrapped: Function0<Unit> = { callback(); dispatchStop(type) }
        pendingCallbacks[callback] = wrapped
        backStackHandler?.let { handler ->
            if (!handler.callbacks.contains(wrapped)) {
                handler.callbacks.push(wrapped)
            }
        }
    }

    fun removeLifecycleCallback(callback: Function0<Unit>) {
        // Callbacks never added return early.
        val wrapped = pendingCallbacks[callback] ?: return
        backStackHandler?.let { handler ->
            if (handler.callbacks.contains(wrapped)) {
                handler.callbacks.remove(wrapped)
            }
        }
    }
}
