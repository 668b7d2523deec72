/*
 * Receives destruction events for activities, platform fragments and androidx fragments; fragment
 * events also carry the host activity's simple name.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;

public interface LeakListener2 {

   void onActivityDestroyed(Activity activity);

   void onFrameworkFragmentDestroyed(Fragment fragment, String activityName);

   void onSupportFragmentDestroyed(androidx.fragment.app.Fragment fragment, String activityName);
}
