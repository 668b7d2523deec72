/*
 * Builds a newline-separated list of the canonical class names of the activities that the activity
 * stack service reports, from the start of the stack.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.api.IActivityStackService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ActivityStackDescriber {
   public static final ActivityStackDescriber INSTANCE = new ActivityStackDescriber();

   public static final String getActivityStackNames() {
      StringBuilder builder = new StringBuilder();
      Activity[] activityStack = ServiceManager.get().getService(IActivityStackService.class).getActivityStack();
      // At most the first 10 activities are listed
      int count = Math.min(activityStack.length, 10);

      for (int index = 0; index < count; ++index) {
         // The separator goes before every entry except the first, so three activities A, B, C
         // give A, newline, B, newline, C, with no trailing newline.
         if (index > 0) {
            builder.append("\n");
         }

         Activity element = activityStack[index];
         builder.append(element.getClass().getCanonicalName());
      }

      return builder.toString();
   }
}
