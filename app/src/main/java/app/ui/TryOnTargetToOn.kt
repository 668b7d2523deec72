package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable

object TryOnTargetToOn {
    @JvmStatic
    fun putParcelable(bundle: Bundle, key: String, value: Parcelable?) {
        bundle.putParcelable(key, value)
    }

    /** Runs the task once the boost of the given length, in milliseconds, is over. */
    @JvmStatic
    fun postBoost(durationMs: Long, handler: Handler, task: Runnable) {
        handler.postDelayed(task, durationMs)
    }
}
