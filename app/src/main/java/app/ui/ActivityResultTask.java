/*
 * Holds an Activity, an Intent and a result code as a Task10 with a Unit result. The result code
 * is a boxed Integer, so it may be null.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

public final class ActivityResultTask extends Task10<Unit> {
   public final Activity activity;
   public final Intent intent;
   public final Integer resultCode;

   public ActivityResultTask(Activity activity, Intent intent, Integer resultCode) {
      this.activity = activity;
      this.intent = intent;
      this.resultCode = resultCode;
   }
}
