/*
 * Posts a queue-processing task for the search activity to the main executor, gated by the recycle
 * feature flag. A positive delay uses the delayed post, and any other value posts without delay.
 */
package app.ui

import Y.ARunnableS96S0100000_11
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchActivity
import kotlin.jvm.internal.AwS405S0200000_11

class EcSearchDelayedTask(activity: EcSearchActivity) : FeedViewPool(activity) {
    override fun schedule(queue: PairQueue, delay: Long) {
        if (!FeatureFlags93.isRecycleEnabled()) return

        val runnable = AwS405S0200000_11(this, queue, 69)
        // Zero or negative delays take the undelayed post path.
        if (delay > 0) {
            ViewUtils5.postRunnableDelayed(
                delay,
                MainExecutor,
                ARunnableS96S0100000_11(runnable, 189)
            )
        } else {
            ViewUtils5.postRunnable(MainExecutor, ARunnableS96S0100000_11(runnable, 189))
        }
    }
}
