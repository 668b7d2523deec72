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
    * Arguments z, z1 and z2 become firstFlag, secondFlag and thirdFlag in that order.
    */
   public ActivityIntentTask(Activity activity, Intent intent, boolean z, boolean z1, boolean z2) {
      this.firstFlag = z;
      this.secondFlag = z1;
      this.thirdFlag = z2;
      this.activity = activity;
      this.intent = intent;
   }
}
