/*
 * Fans activity lifecycle events out to every registered ActivityLifecycleCallbacks, with one
 * dispatch method per Lifecycle event. Each dispatch wraps the activity and event in an
 * ActivityLifecycleEvent and compares it with the shared lastEvent. On a match it returns early;
 * otherwise it records the event and calls the matching callback method on each registered
 * listener.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ActivityLifecycleDispatcher {
    /**
     * Backed by a ConcurrentHashMap, so registering while a dispatch loop runs does not throw, the
     * same listener is stored only once, and iteration order is not registration order.
     */
    @JvmField
    val activityCallbacks: MutableSet<Application.ActivityLifecycleCallbacks> = Collections.newSetFromMap(ConcurrentHashMap<Application.ActivityLifecycleCallbacks, Boolean>())

    // The last dispatched event; an identical event for the same activity is not dispatched again.
    @JvmField
    var lastEvent: ActivityLifecycleEvent? = null

    @JvmStatic
    fun registerCallbacks(callbacks: Application.ActivityLifecycleCallbacks?) {
        // A null argument is ignored rather than added.
        callbacks?.let { activityCallbacks.add(it) }
    }

    @JvmStatic
    fun dispatchActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
        // lastEvent holds a single event, so only a repeat of the immediately preceding dispatch
        // is skipped. Once a different event has been recorded, the earlier one is dispatched
        // again.
        if (event == lastEvent) {
            return
        }
        // lastEvent is set before the listeners run, so a listener that triggers the same dispatch
        // from inside its callback is stopped by the check above.
        lastEvent = event
        for (callbacks in activityCallbacks) {
            // runCatching swallows a listener's exception so the remaining listeners still receive
            // the event.
            kotlin.runCatching { callbacks.onActivityCreated(activity, savedInstanceState) }
        }
    }

    @JvmStatic
    fun dispatchActivityStarted(activity: Activity) {
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_START)
        if (event == lastEvent) {
            return
        }
        lastEvent = event
        for (callbacks in activityCallbacks) {
            kotlin.runCatching { callbacks.onActivityStarted(activity) }
        }
    }

    @JvmStatic
    fun dispatchActivityResumed(activity: Activity) {
        val weakRef = WeakReference(activity)
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_RESUME)
        if (event == lastEvent) {
            return
        }
        lastEvent = event
        for (callbacks in activityCallbacks) {
            kotlin.runCatching { callbacks.onActivityResumed(activity) }
        }
    }

    @JvmStatic
    fun dispatchActivityPaused(activity: Activity) {
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE)
        if (event == lastEvent) {
            return
        }
        lastEvent = event
        for (callbacks in activityCallbacks) {
            kotlin.runCatching { callbacks.onActivityPaused(activity) }
        }
    }

    @JvmStatic
    fun dispatchActivityStopped(activity: Activity) {
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_STOP)
        if (event == lastEvent) {
            return
        }
        lastEvent = event
        for (callbacks in activityCallbacks) {
            kotlin.runCatching { callbacks.onActivityStopped(activity) }
        }
    }

    @JvmStatic
    fun dispatchActivityDestroyed(activity: Activity) {
        val event = ActivityLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY)
        if (event == lastEvent) {
            return
        }
        lastEvent = event
        for (callbacks in activityCallbacks) {
            kotlin.runCatching { callbacks.onActivityDestroyed(activity) }
        }
    }
}
