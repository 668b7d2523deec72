/*
 * Application-wide activity lifecycle listener for leak tracking. On each activity creation that
 * passes ActivityMonitor2's name filter, it attaches fragment-destroy callbacks to the activity's
 * androidx and/or platform fragment managers. On destruction it reports the activity to the
 * listener. Fields fixed at construction choose which of the three kinds are tracked and whether
 * nested fragments are included.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class ActivityCallbacks extends ActivityLifecycleAdapter {

   public final boolean trackSupportFragments;
   public final boolean recursive;
   public final LeakListener2 listener;
   public final boolean trackFrameworkFragments;
   public final boolean trackActivities;

   public ActivityCallbacks(boolean trackSupportFragments, boolean recursive, LeakListener2 listener, boolean trackFrameworkFragments, boolean trackActivities) {
      this.trackSupportFragments = trackSupportFragments;
      this.recursive = recursive;
      this.listener = listener;
      this.trackFrameworkFragments = trackFrameworkFragments;
      this.trackActivities = trackActivities;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // A null filter lets every activity through; otherwise the simple class name, e.g.
      // MainActivity, must be in the set.
      Set<String> filter = ActivityMonitor2.activityFilter;
      if (filter != null && !filter.contains(activity.getClass().getSimpleName())) {
         return;
      }

      if (this.trackSupportFragments) {
         boolean recursive = this.recursive;
         LeakListener2 listener = this.listener;
         // Only a HostActivity exposes a support fragment manager here; other activities get no
         // androidx callback.
         if (activity instanceof HostActivity) {
            String activityName = activity.getClass().getSimpleName();
            // Any failure while calling LJZL is swallowed so activity creation carries on.
            try {
               ((HostActivity)activity).getSupportFragmentManager().LJZL(new SupportFragmentLeakCallbacks(listener, activityName), recursive);
            } catch (Throwable e) {
            }
         }
      }

      if (this.trackFrameworkFragments) {
         boolean recursive = this.recursive;
         LeakListener2 listener = this.listener;
         // Platform fragment lifecycle callbacks exist only from API 26, so older devices skip
         // this step.
         if (Build.VERSION.SDK_INT >= 26) {
            try {
               String activityName = activity.getClass().getSimpleName();
               activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FrameworkFragmentLeakCallbacks(listener, activityName), recursive);
            } catch (Throwable e) {
            }
         }
      }

   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // No filter check here, so activities the filter excluded still reach the listener when
      // trackActivities is set.
      if (this.trackActivities) {
         this.listener.onActivityDestroyed(activity);
      }

   }
}
