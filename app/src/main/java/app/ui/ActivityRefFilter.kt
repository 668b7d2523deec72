/*
 * Filters activity references, keeping any that are cleared or point to the held activity and
 * rejecting live references to another activity.
 */
package app.ui

import android.app.Activity
import java.lang.ref.Reference

class ActivityRefFilter(val activity: Activity) : Function1<Reference<Activity?>, Boolean> {
   override fun invoke(ref: Reference<Activity?>): Boolean {
      val referent = ref.get();
      val result: Boolean;
      if (referent != null && referent != activity) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
