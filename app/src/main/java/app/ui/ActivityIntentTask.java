/*
 * Value holder that pairs an Activity and an Intent with three booleans, typed as a Task10 whose
 * result type is Intent. Every field is public and final and is set once in the constructor.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentTask extends Task10<Intent> {
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final Activity activity;
   public final Intent intent;

   /**
    * The three flag arguments become firstFlag, secondFlag and thirdFlag in that order.
    */
   public ActivityIntentTask(Activity activity, Intent intent, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.activity = activity;
      this.intent = intent;
   }
}
