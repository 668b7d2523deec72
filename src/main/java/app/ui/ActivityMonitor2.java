/*
 * Sets up leak tracking at most once per process. It decodes the flag mask into activity,
 * support-fragment and platform-fragment tracking and stores the optional name filter that
 * ActivityCallbacks reads. It then registers those callbacks on the application. Callbacks only
 * see activities created afterwards, so a current activity passed in gets its fragment callbacks
 * attached here, with the same filter, type and API checks.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityMonitor2 {
   /**
    * Set by the first register call; later calls return at once even with different arguments.
    */
   public static final AtomicBoolean registered = new AtomicBoolean(false);
   /**
    * Null means no filtering; ActivityCallbacks reads it on every activity creation.
    */
   public static Set<String> activityFilter = null;

   // flags: bit 0 = activity destroy events, bit 1 = support fragments, bit 2 = framework fragments
   public static final void register(Application application, boolean recursive, Activity activity, int flags, Set set, LeakListener2 listener) {

      // compareAndSet lets only one caller through even when threads race.
      if (!registered.compareAndSet(false, true)) {
         return;
      } else {
         boolean trackActivities;
         if ((flags & 1) != 0) {
            trackActivities = true;
         } else {
            trackActivities = false;
         }

         boolean trackSupportFragments;
         if ((flags & 2) != 0) {
            trackSupportFragments = true;
         } else {
            trackSupportFragments = false;
         }

         boolean trackFrameworkFragments;
         if ((flags & 4) != 0) {
            trackFrameworkFragments = true;
         } else {
            trackFrameworkFragments = false;
         }

         // The filter is stored and registered stays true even when no tracking bit is set.
         activityFilter = set;
         // E.g. flags 6 tracks both fragment kinds but not activity destruction; flags 0 registers
         // nothing.
         if (trackActivities || trackSupportFragments || trackFrameworkFragments) {

            application.registerActivityLifecycleCallbacks(new ActivityCallbacks(trackSupportFragments, recursive, listener, trackFrameworkFragments, trackActivities));
            if (activity != null) {
               Set<String> filter = activityFilter;
               if (filter == null || filter.contains(activity.getClass().getSimpleName())) {
                  // No destroy report is made here; the current activity's later destruction still
                  // reaches ActivityCallbacks through the application.
                  if (trackSupportFragments && activity instanceof HostActivity) {
                     String activityName = activity.getClass().getSimpleName();
                     try {
                        ((HostActivity)activity).getSupportFragmentManager().LJZL(new SupportFragmentLeakCallbacks(listener, activityName), recursive);
                     } catch (Throwable e) {
                     }
                  }

                  if (trackFrameworkFragments && Build.VERSION.SDK_INT >= 26) {
                     try {
                        String activityName = activity.getClass().getSimpleName();
                        activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FrameworkFragmentLeakCallbacks(listener, activityName), recursive);
                     } catch (Throwable e) {
                     }
                  }
               }
            }
         }
      }
   }
}
