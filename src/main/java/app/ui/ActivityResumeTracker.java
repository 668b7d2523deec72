/*
 * Stores a weak reference to the most recently resumed activity in the given MemoryMonitor, so
 * that reference never keeps an activity alive.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityResumeTracker extends ActivityLifecycleAdapter {
   public final MemoryMonitor monitor;

   public ActivityResumeTracker(MemoryMonitor monitor) {
      this.monitor = monitor;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.monitor.activityRef = new WeakReference<>(activity);
   }
}
