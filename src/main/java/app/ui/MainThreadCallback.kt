/*
 * Calls the wrapped callback inline when the caller's looper is the main looper, and otherwise
 * posts the call to mainExecutor.
 */
package app.ui

import android.os.Looper

/**
 * @Description 主线程回调，保证回调在主线程执行
 */
class MainThreadCallback(private val callback: ResultCallback<Any?>) : ResultCallback<Any?>{

    override fun onResult(result: Any?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callback.onResult(result)
        } else {
            mainExecutor.post(Runnable {
                callback.onResult(result)
            })
        }
    }
}
