/*
 * Starts PageMemoryMonitor sampling when an activity is created and stops it when the activity is
 * destroyed, using the activity's name as the key.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public final class ActivityNameTracker extends ActivityLifecycleAdapter {

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // Runs only above API 23; any exception from naming or sampling is swallowed.
      if (Build.VERSION.SDK_INT > 23) {
         try {
            String name;
            // When enabled is set, the name is relative to the package, e.g. ui.MainActivity;
            // otherwise it is fully qualified. Keys at create and destroy match only if enabled
            // does not change in between.
            if (PageMemoryMonitor.enabled) {
               name = activity.getLocalClassName();
            } else {
               name = activity.getClass().getName();
            }

            PageMemoryMonitor.startSampling(name);
         } catch (Throwable e) {
         }
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      if (Build.VERSION.SDK_INT > 23) {
         try {
            String name;
            if (PageMemoryMonitor.enabled) {
               name = activity.getLocalClassName();
            } else {
               name = activity.getClass().getName();
            }

            PageMemoryMonitor.stopSampling(name);
         } catch (Throwable e) {
         }
      }
   }
}
