/*
 * Androidx fragment lifecycle callbacks that forward each fragment destruction to a LeakListener2.
 * Each forwarded event carries the simple name of the activity whose support fragment manager this
 * instance was registered on.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class SupportFragmentLeakCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
   public final LeakListener2 listener;
   public final String activityName;

   public SupportFragmentLeakCallbacks(LeakListener2 listener, String activityName) {
      this.listener = listener;
      this.activityName = activityName;
   }

   @Override
   public final void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
      this.listener.onSupportFragmentDestroyed(fragment, this.activityName);
   }
}
