/*
 * Platform fragment lifecycle callbacks that forward each fragment destruction to a LeakListener2.
 * Each forwarded event carries the simple name of the activity whose fragment manager this
 * instance was registered on.
 */
package app.ui;

import android.app.Fragment;
import android.app.FragmentManager;

public final class FrameworkFragmentLeakCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
   public final LeakListener2 listener;
   public final String activityName;

   public FrameworkFragmentLeakCallbacks(LeakListener2 listener, String activityName) {
      this.listener = listener;
      this.activityName = activityName;
   }

   @Override
   public final void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
      this.listener.onFrameworkFragmentDestroyed(fragment, this.activityName);
   }
}
