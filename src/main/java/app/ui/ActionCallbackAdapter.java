/*
 * Routes a two-button action callback to one of two behaviours chosen by kind: kind 0 treats
 * delegate as an Activity, and kind 1 treats it as a Function1 that receives which button was
 * pressed.
 */
package app.ui;

import app.lambda.ActivityRunnable;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

public class ActionCallbackAdapter implements ActionCallback44 {
   // selects which of the callback variants below this instance runs
   public final int kind;
   public Object delegate;

   public ActionCallbackAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void onNegative() {
      switch (kind) {
         case 0:
            onNegative$0(this);
            return;
         case 1:
            onNegative$1(this);
            return;
         default:
      }
   }

   @Override
   public final void onPositive() {
      switch (kind) {
         case 0:
            onPositive$0(this);
            return;
         case 1:
            onPositive$1(this);
            return;
         default:
      }
   }

   /**
    * Posts a bus event at once, then schedules an ActivityRunnable with selector 3 on the activity
    * 500 ms later; the positive button does nothing for this kind.
    */
   public static final void onNegative$0(ActionCallbackAdapter adapter) {
      final Object activityRef = adapter.delegate;
      EventPoster.post(new BusEvent55());
      MainHandlerHolder.postDelayed(500L, new ActivityRunnable((Activity) activityRef, 3));
   }

   /**
    * Negative passes FALSE and positive passes TRUE to the same function, so one callback serves
    * both choices.
    */
   public static final void onNegative$1(ActionCallbackAdapter adapter) {
      final Function1 setDismissCallback = (Function1) adapter.delegate;
      setDismissCallback.invoke(Boolean.FALSE);
   }

   public static final void onPositive$0(ActionCallbackAdapter adapter) {
   }

   public static final void onPositive$1(ActionCallbackAdapter adapter) {
      final Function1 setDismissCallback = (Function1) adapter.delegate;
      setDismissCallback.invoke(Boolean.TRUE);
   }

}
