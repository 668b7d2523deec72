/*
 * Links a yes/no dialog to a waiting caller. After dismissing the dialog, the action resumes the
 * object stored in continuation with FALSE for index 0 and TRUE for index 1. Any other index
 * neither dismisses the dialog nor resumes the object.
 */
package Y;

import X._03KS;
import X._0nBu;

import app.ui.Result2;
import app.ui.DialogAction4;

import com.bytedance.android.live.design.app.LiveDialog;

public class ContinuationDialogClickListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   /**
    * Declared as Object. The constructor fills it with a _0nBu, and both actions read it back as
    * _03KS, so the object passed in must also be a _03KS.
    */
   public Object continuation;

   public ContinuationDialogClickListener(final _0nBu continuation, final int index) {
      this.index = index;
      this.continuation = continuation;
   }
   
   /**
    * The dialog is dismissed before resumeWith, so it is already closed when the resumed code
    * runs.
    */
   public static final void resumeWithFalse(final ContinuationDialogClickListener continuationDialogClickListener, final LiveDialog liveDialog) {
      liveDialog.dismiss();
      final _03KS continuation = (_03KS)continuationDialogClickListener.continuation;
      final Boolean result = Boolean.FALSE;
      // The return of Result2.constructor_impl is not kept. resumeWith receives the plain Boolean.
      Result2.constructor_impl(result);
      continuation.resumeWith(result);
   }
   
   public static final void resumeWithTrue(final ContinuationDialogClickListener continuationDialogClickListener, final LiveDialog liveDialog) {
      liveDialog.dismiss();
      final _03KS continuation = (_03KS)continuationDialogClickListener.continuation;
      final Boolean result = Boolean.TRUE;
      Result2.constructor_impl(result);
      continuation.resumeWith(result);
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            resumeWithFalse(this, liveDialog);
            return;
         }
         case 1: {
            resumeWithTrue(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
