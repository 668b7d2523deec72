/*
 * Runs the wrapped action at most once per 1000 ms across every instance, because the last
 * accepted time is kept in TimestampHolder5.
 */
package app.ui

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击监听，所有实例共享上次点击时间，间隔内的点击会被忽略
 */
class DebouncedClickListener8(private val action: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val time = intervalMillis
        val currentTime = SystemClock.uptimeMillis()
        val safeTime = currentTime - TimestampHolder5.timestamp
        // For example, if the last click was accepted at 5000 and a new one comes at 5800, the gap
        // is 800, which is under 1000, so the click is dropped.
        if (safeTime >= time) {
            TimestampHolder5.timestamp = currentTime
            action.invoke(view)
        }
    }

    private val intervalMillis = 1000L
}
