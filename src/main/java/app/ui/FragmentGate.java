/*
 * Two static checks. One decides whether a per-fragment flag map marks a name as enabled. The
 * other decides whether a fragment counts as active for an activity, deferring to Hox only when
 * the activity is both an ActivityMarker and a HostActivity.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.hox.Hox;

import java.util.Map;

public final class FragmentGate {
   /**
    * Enabled only for a non-null value that is zero or above and not 1. For example, 0 and 2 give
    * true, while 1, -1, a missing entry or a null map give false.
    */
   public static final boolean isFlagEnabled(String fragmentName, Map flag) {
      boolean enabled;
      if (flag == null) {
         enabled = false;
      } else {
         FlagValue3 cell = (FlagValue3)flag.get(fragmentName);
         enabled = cell != null
                 && cell.value != null
                 && cell.value >= 0
                 && cell.value != 1;
      }
      return enabled;
   }

   public static final boolean isFragmentAllowed(Activity activity, Fragment fragment) {
      if (activity == null) {
         return false;
      } else if (fragment == null) {
         return false;
      } else if (!(activity instanceof ActivityMarker)){
         return true;
      } else if (!(activity instanceof HostActivity)) {
          return false;
      } else {
          return Hox.Companion.of((HostActivity) activity).isFragmentActive(fragment);
      }
   }
}
