/*
 * Shares one main-looper Handler, created on the first getHandler call, plus a settable slot for a
 * pending Runnable.
 */
package app.ui

import android.os.Handler
import android.os.Looper

object HandlerHolder5 {
    private val handlerLazy: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }
    fun getHandler(): Handler {
        return handlerLazy.value
    }

    var pendingRunnable: Runnable? = null

}
