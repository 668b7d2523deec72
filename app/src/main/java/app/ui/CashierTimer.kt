/*
 * Measures cashier timing phases on the uptime clock, starting from the moment this object is
 * built, and registers itself for activity lifecycle callbacks on the given activity's application
 * as soon as it is constructed. Pause events for that one activity can fix the wait time early.
 * collectDurations then combines the get_store callback timestamps with that wait time into a map
 * of durations. unregister detaches the callbacks that init attached.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

class CashierTimer(val activity: Activity?) : Application.ActivityLifecycleCallbacks {

    companion object {
        const val ZERO = 0
    }
    /**
     * All durations are measured from this uptime value, so they are only meaningful when the
     * incoming timestamps are uptimeMillis too.
     */
    val startTime = SystemClock.uptimeMillis()

    // get_store 回调结束的时间
    var cashierShowTime = 0L
    // 页面首次 pause 的时间，尚未 pause 时取 get_store 回调开始的时间
    var cashierWaitTime = 0L
    var trackStarts = false
    var startCount = ZERO
    var trackStops = false
    var stopCount = ZERO

    init {
        activity?.application?.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Missing or unparseable timestamps become 0. Example: startTime 1000, callback start 1500,
     * end 1800, no pause: wait 1500, so add_payment 500, cashier_wait 500, cashier_show 300. With
     * an earlier pause at 1200: cashier_wait 200, cashier_show 600.
     */
    fun collectDurations(data: Map<String, String>): Map<String, String> {
        val startTimestamp = data.get("get_store_callback_start_timestamp")?.toLongOrNull() ?: 0L
        val endTimestamp = data.get("get_store_callback_end_timestamp")?.toLongOrNull() ?: 0L
        val duration = data.get("upload_receipt_duration")

        cashierShowTime = endTimestamp
        // Only the first value sticks, so a pause recorded earlier wins over the callback start.
        if (cashierWaitTime == 0L) {
            cashierWaitTime = startTimestamp
        }
        val params = linkedMapOf<String, String>()
        params["add_payment_duration"] = (startTimestamp - startTime).toString()
        params["cashier_wait_duration"] = (cashierWaitTime - startTime).toString()
        params["cashier_show_duration"] = (cashierShowTime - cashierWaitTime).toString()
        // A missing upload duration is reported as an empty string.
        params["send_receipt_duration"] = duration ?: ""
        return params
    }

    fun unregister() {
        activity?.application?.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the tracked activity's first pause is recorded, because later pauses see a non-zero
        // wait time.
        if (this.activity == activity && cashierWaitTime == 0L) {
            cashierWaitTime = SystemClock.uptimeMillis()
        }
    }
    override fun onActivityStopped(activity: Activity) {
        if (this.activity == activity) {
            // A single stop can bump both counters, each only while its flag is set.
            if (trackStarts) startCount++
            if (trackStops) stopCount++
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
