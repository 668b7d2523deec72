/*
 * Hands out a container that may not exist yet and remembers one caller to notify when it does.
 * setReadyListener stores the container, marks the holder ready once and fires that pending
 * callback. release drops the pending callback only if it is still the same caller.
 */
package app.ui

import android.view.ViewGroup

class DeferredViewHolder {
    var container: ViewGroup? = null
    var ready: Boolean = false
    var pendingCallback: ContainerKey? = null
    var readyListener: ReadyListener? = null

    fun getContainerOrDefer(callback: ContainerKey?): ViewGroup? {
        if (!ready) {
            // Only one pending callback is kept; a later call replaces it, even with null.
            pendingCallback = callback
        }
        return container
    }

    fun notifyState(ready: Boolean) {
        readyListener?.onStateChanged(ready)
    }

    fun setReadyListener(container: ViewGroup, listener: ReadyListenerImpl) {
        this.container = container
        readyListener = listener
        if (!ready) {
            ready = true
            pendingCallback?.onReady()
            pendingCallback = null
        }
    }

    fun release(callback: MultiContentMountCallback) {
        val pendingCallback = pendingCallback ?: return
        if (pendingCallback == callback) {
            this.pendingCallback = null
        }
    }
}
