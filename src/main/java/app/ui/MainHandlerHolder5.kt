/*
 * Holds one main-looper Handler, created lazily on first getValue().
 */
package app.ui

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {

    val mainHandler: DeferredValue2<Handler> = deferredValueLazy {
        Handler(Looper.getMainLooper())
    }
}
