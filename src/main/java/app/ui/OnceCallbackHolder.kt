/*
 * Wraps a (T) -> Unit callback beside a volatile isDone flag.
 */
package app.ui

import kotlin.jvm.internal.AFwS259S0000000_25

class OnceCallbackHolder<T>(callback: AFwS259S0000000_25) {
    @Volatile
    var isDone: Boolean = false

    var callback: (T) -> Unit = callback
}
