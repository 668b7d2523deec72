/*
 * Holds one lazily created Handler bound to the main looper.
 */
package app.ui

import android.os.Handler
import android.os.Looper

object MainHandlerHolder4 {
    @JvmField
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
}
