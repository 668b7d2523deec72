/*
 * Keeps pools of views keyed by view type for reuse, all behind the recycle flag. obtainView takes
 * a pooled view under that pool's own lock and inflates a new one into a throwaway FrameLayout
 * parent when none is left. dispatchPairs posts runTasks for a queue to the main executor, at once
 * or after a delay. The map is concurrent, while each LinkedList is read and changed only inside
 * synchronized on itself.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

public open class FeedViewPool(activity: Activity?) : ActivityAnimator(activity) {
    public val viewPools = ConcurrentHashMap<Int, LinkedList<View>>()

    public var timeoutMillis = 10000L

    /**
     * Checks emptiness under the pool's lock; a type with no pool counts as empty.
     */
    public final override fun hasViewAt(viewType: Int): Boolean {
        val pool = viewPools[viewType]
        if (pool != null) {
            synchronized(pool) {
                return pool.isNotEmpty()
            }
        }
        return false
    }

    public override fun obtainView(viewType: Int): View {
        if (FeatureFlags93.isRecycleEnabled()) {
            val pool = viewPools[viewType]
            if (pool != null) {
                var view: View? = null
                synchronized(pool) {
                    view = pool.poll()
                    if (view != null) return view!!
                    // An emptied pool is removed, so later calls find no entry and inflate.
                    viewPools.remove(viewType)
                }
            }
            return ViewInflater3.inflate(
                activity,
                viewType,
                FrameLayout(activity),
                false,
                -1
            )
        } else {
            // With recycling off no pool is used, and fallbackFlag chooses ViewInflater3 or the
            // plain layout inflater.
            return if (FeatureFlags93.fallbackFlag.value) {
                ViewInflater3.inflate(
                    activity,
                    viewType,
                    FrameLayout(activity),
                    false,
                    -1
                )
            } else {
                ViewUtils5.inflate(
                    ViewUtils5.getLayoutInflater(activity),
                    viewType,
                    FrameLayout(activity),
                    false
                )
            }
        }
    }

    public override fun dispatchPairs(pairQueue: PairQueue, delayed: Long) {
        // With recycling off, nothing is posted and the queue's tasks do not run from here.
        if (!FeatureFlags93.isRecycleEnabled()) return
        val callback: () -> Unit = { runTasks(pairQueue) }
        if (delayed > 0) {
            ViewUtils5.postDelayed(delayed, MainExecutor.instance, Runnable { callback() })
        } else {
            ViewUtils5.post(MainExecutor.instance, Runnable { callback() })
        }

    }

    public companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
