/*
 * Dialog cancel listener that runs one of five actions on its target, chosen by the kind fixed at
 * construction. The actions are: notifying a slot holder and resetting its state, invoking an
 * optional callback (kinds 1 and 2), forwarding to an autofill callback, or marking a nav bar's
 * sheet as hidden.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public class CancelHandler4 implements DialogInterface.OnCancelListener {
   public final int kind;
   public Object target;

   public CancelHandler4(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The slot holder is notified before its current card is cleared, so its cancel handling still
    * sees that card. Afterwards the card is null and cancelled stays true.
    */
   public static final void onCancel$0(CancelHandler4 handler, DialogInterface dialog) {
      CommentLogger.logInfo("AdCIPMiniCardAnoleModul", "setOnCancelListener");
      ((AnoleSlotHolder) handler.target).onDialogCancel();
      AnoleSlotHolder slotHolder = (AnoleSlotHolder) handler.target;
      slotHolder.currentCard = null;
      slotHolder.cancelled = true;
   }

   /**
    * Kinds 1 and 2 behave the same; a null target skips the call instead of failing.
    */
   public static final void onCancel$1(CancelHandler4 handler, DialogInterface dialog) {
      Function0 action = (Function0) handler.target;
      if (action != null) {
         action.invoke();
      }

   }

   public static final void onCancel$2(CancelHandler4 handler, DialogInterface dialog) {
      Function0 action = (Function0) handler.target;
      if (action != null) {
         action.invoke();
      }

   }

   public static final void onCancel$3(CancelHandler4 handler, DialogInterface dialog) {
      ((AutofillCallback) handler.target).onCancel();
   }

   /**
    * Clears the flag only; the nav bar is not otherwise told about the cancel.
    */
   public static final void onCancel$4(CancelHandler4 handler, DialogInterface dialog) {
      ((SparkWebNavBar) handler.target).sheetShowing = false;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // An unknown kind ignores the cancel.
      switch(this.kind) {
      case 0:
         onCancel$0(this, dialog);
         return;
      case 1:
         onCancel$1(this, dialog);
         return;
      case 2:
         onCancel$2(this, dialog);
         return;
      case 3:
         onCancel$3(this, dialog);
         return;
      case 4:
         onCancel$4(this, dialog);
         return;
      default:
      }
   }
}
