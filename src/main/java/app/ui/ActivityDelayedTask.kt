/*
 * Posts a queue-processing task to the main executor, only while the recycle feature flag is on,
 * either at once or after the given delay.
 */
package app.ui

import Y.ARunnableS96S0100000_11
import android.app.Activity
import kotlin.jvm.internal.AwS405S0200000_11

class ActivityDelayedTask(activity: Activity) : FeedViewPool(activity) {
    override fun schedule(queue: PairQueue, delay: Long) {
        if (!FeatureFlags93.isRecycleEnabled()) return

        val task = AwS405S0200000_11(this, queue, 71)
        // A zero or negative delay takes the undelayed post path.
        if (delay > 0) {
            ViewUtils5.postRunnableDelayed(
                delay,
                MainExecutor,
                ARunnableS96S0100000_11(task, 192)
            )
        } else {
            ViewUtils5.postRunnable(MainExecutor, ARunnableS96S0100000_11(task, 192))
        }
    }
}
