/*
 * Derives foreground and background state from activity lifecycle callbacks and keeps a record of
 * background periods. Start and stop calls keep a weak set of started activities. When the last
 * one stops while the app is marked foreground, the state flips to background, a period keyed by
 * wall-clock time is opened, and listeners are told. A later resume flips the state back, writes
 * into the latest period and notifies listeners. Pause and resume also keep the top activity and
 * the visible set current.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.android.btm.api.util.LazyKt
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object AppForegroundTracker  : AppStateProvider {


  /**
   * Ordered list holding each created activity until it is destroyed.
   */
  private val createdActivities = LinkedList<Activity>()
  /**
   * Used as a weak set; the placeholder value carries no meaning.
   */
  private val startedActivities = WeakHashMap<Activity, Any>()
  private val resumedActivities = WeakHashMap<Activity, Any>()

  private val placeholder = Any()
  private val lifecycleListeners = WeakHashMap<AppLifecycleListener, Any>()
  private var foregroundTimestamp: Long by LazyKt.lazyNonNull(ForegroundTimestampDefault())
  /**
   * Keys are the wall-clock time a background period began. Each value stays 0 until the next
   * resume overwrites it with that resume's wall-clock time.
   */
  private val backgroundDurations = Collections.synchronizedMap(TimestampMap<Long, Long>())
  var topActivity: WeakValueReference<Activity>? = null
  /**
   * Stays null until the first resume. isAppBackground reads null as foreground, and
   * onActivityStopped only flips to background from false.
   */
  var appBackgroundState : Boolean? = null
  var lastStateChangeTime : Long = 0

  override fun getVisibleActivities() = resumedActivities.keys

  /**
   * Both bounds are exclusive and periods still at 0 are skipped. With entries 1000→0 and
   * 2000→2500, a window of 500 to 3000 returns only 2000.
   */
  override fun getBackgroundDurations(start: Long, end: Long): ConcurrentHashMap<Long?, Long?> {
    val result = ConcurrentHashMap<Long?, Long?>()
    for ((timestamp, duration) in backgroundDurations) {
      if (timestamp > start && timestamp < end  && duration > 0) {
        result[timestamp] = duration
      }
    }
    return result
  }

  override fun getForegroundTimestamp2() = foregroundTimestamp

  override fun addLifecycleListener(ra: AppLifecycleListener?) {
    if (ra != null && !lifecycleListeners.containsKey(ra)) {
      lifecycleListeners.put(ra, placeholder)
    }
  }

  @Synchronized
  override fun getTopActivity(): Activity? {
    return topActivity?.get()
  }

  override fun isAppBackground(): Boolean {
    return appBackgroundState ?: false
  }

  /**
   * Removing first moves a re-created activity to the tail instead of listing it twice.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    createdActivities.remove(activity)
    createdActivities.add(activity)
    SystemClock.elapsedRealtime()
  }

  override fun onActivityDestroyed(activity: Activity) {
    createdActivities.remove(activity)
    createdActivities.size
  }

  override fun onActivityPaused(activity: Activity) {
    topActivity = null
    resumedActivities.remove(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    topActivity = WeakValueReference(activity)
    resumedActivities.put(activity, placeholder)
    // The first resume (null) sets foreground without notifying listeners. A resume while already
    // foreground (false) changes no state.
    when (appBackgroundState) {
      null ->  {
        appBackgroundState = false
        lastStateChangeTime = System.currentTimeMillis()
        MapUtils.latestEntry(backgroundDurations)?.let { entry ->
          backgroundDurations[entry.key] = lastStateChangeTime
        }
      }
      true -> {
        appBackgroundState = false
        lastStateChangeTime = System.currentTimeMillis()
        MapUtils.latestEntry(backgroundDurations)?.let { entry ->
          backgroundDurations[entry.key] = lastStateChangeTime
        }
        if(lifecycleListeners.isNotEmpty()) {
          for (lifecycleListener in lifecycleListeners.keys) {
            lifecycleListener.onAppForeground(activity);
          }
        }
      }
    }

  }
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

  override fun onActivityStarted(activity: Activity) {
    startedActivities[activity] = placeholder
    // Size is checked after the insert, so 1 means the app just went from no started activities to
    // one.
    if(startedActivities.size == 1) {
      foregroundTimestamp = SystemClock.elapsedRealtime();
    }
  }

  override fun onActivityStopped(activity: Activity) {
    startedActivities.remove(activity)

    // With state still null, no resume has been seen, so the last stop opens no period and
    // notifies no one.
    if (appBackgroundState == false && startedActivities.isEmpty()) {
      appBackgroundState = true
      backgroundDurations[System.currentTimeMillis()] = 0
      if(lifecycleListeners.isNotEmpty()) {
        for (lifecycleListener in lifecycleListeners.keys) {
          lifecycleListener.onAppBackground(activity);
        }
      }
    }
  }
}
