package app.ui

import android.os.Handler

object CommonUtils {
    @JvmStatic
    fun postRunnable(handler: Handler, runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, handler: Handler, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }
}
