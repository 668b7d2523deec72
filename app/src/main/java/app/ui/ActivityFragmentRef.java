/*
 * Pairs weak references to an activity and a fragment, so holding this pair alone does not keep
 * either from being garbage collected.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class ActivityFragmentRef {
   public final WeakReference<Activity> activityRef;
   public final WeakReference<Fragment> fragmentRef;

   public ActivityFragmentRef(WeakReference<Activity> activityRef, WeakReference<Fragment> fragmentRef) {
      this.activityRef = activityRef;
      this.fragmentRef = fragmentRef;
   }
}
