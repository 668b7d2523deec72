/*
 * Holds a weakly referenced status listener together with a main-thread flag.
 */
package app.ui

import java.lang.ref.WeakReference

internal data class NotifyActivityStatusUpdateBundle(
    val notifyInMainThread: Boolean,
    val activityStatusUpdateListener: WeakReference<ActivityStatusUpdateListener>
)
