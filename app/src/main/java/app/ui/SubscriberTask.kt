package app.ui

import android.os.SystemClock

/**
 * Holder object for a Subscriber's runnable and its state.
 */
data class SubscriberTask(
    val runnable: Runnable,
    val dataSourceId: String? = null,
    val isFailure: Boolean = false,
    val isCancellation: Boolean = false,
    val timestampNs: Long = SystemClock.elapsedRealtimeNanos()
)
