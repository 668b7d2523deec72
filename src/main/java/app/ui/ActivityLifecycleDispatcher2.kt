/*
 * Forwards every Android activity lifecycle callback to a chain of processors, but only when the
 * activity is a BaseActivity. dispatchToProcessors visits three groups in a fixed order: the
 * shared callbacks list, the activity's own processors, then its innerProcessors. It threads an
 * accumulator through each call. Every override here passes a lambda that ignores the accumulator
 * and returns null. Resume is the only event that can be held back: while ActivityDeferGate
 * reports deferral, an ActivityLifecycleRunnable is queued instead.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bytedance.ies.foundation.activity.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList

class ActivityLifecycleDispatcher2 : Application.ActivityLifecycleCallbacks {

    /**
     * CopyOnWriteArrayList lets processors be added or removed during a dispatch; each loop
     * iterates the snapshot taken when it started.
     */
    val callbacks = CopyOnWriteArrayList<ActivityProcessor>()

    fun dispatchToProcessors(
        activity: Activity,
        includeProcessors: Boolean = true,
        initial: Any? = null,
        callback: (Any, BaseActivity, Any?) -> Any?
    ): Any? {
        // Each callback result replaces acc. For an activity that is not a BaseActivity, no
        // callback runs and initial is returned unchanged.
        var acc = initial
        if (activity is BaseActivity) {
            for (item in callbacks) {
                acc = callback.invoke(item, activity, acc)
            }
            // Passing false skips only activity.processors; innerProcessors still run whenever
            // they are non-null.
            if (includeProcessors) {
                for (item in activity.processors) {
                    acc = callback.invoke(item, activity, acc)
                }
            }
            val inner = activity.innerProcessors
            if (inner != null) {
                for (item in inner) {
                    acc = callback.invoke(item, activity, acc)
                }
            }
        }
        return acc
    }

    override fun onActivityDestroyed(activity: Activity) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivityDestroyed(baseActivity)
            null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivityPaused(baseActivity)
            null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (ActivityDeferGate.isDeferred()) {
            // While deferred, no processor sees this resume now; the runnable gets this dispatcher
            // and the activity instead.
            ActivityDeferGate.defer(ActivityLifecycleRunnable(0, activity, this))
        } else {
            dispatchToProcessors(activity) { processor, baseActivity, _ ->
                (processor as ActivityProcessor).onActivityResumed(baseActivity)
                null
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivityStarted(baseActivity)
            null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivityStopped(baseActivity)
            null
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivityCreated(baseActivity, bundle)
            null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        dispatchToProcessors(activity) { processor, baseActivity, _ ->
            (processor as ActivityProcessor).onActivitySaveInstanceState(baseActivity, bundle)
            null
        }
    }
}
