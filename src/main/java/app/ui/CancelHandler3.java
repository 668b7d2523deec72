/*
 * One cancel listener serves two dialogs: classId, fixed in the constructor, picks which static
 * helper onCancel runs, and host must be the type that helper casts it to, or a ClassCastException
 * follows.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CancelHandler3 implements DialogInterface.OnCancelListener {
   public final int classId;
   public Object host;

   public CancelHandler3(Object host, int classId) {
      this.classId = classId;
      this.host = host;
   }

   public static final void onCancel$0(CancelHandler3 handler, DialogInterface it) {
      EditPreviewComponent.getPreviewService((EditPreviewComponent)handler.host).onBackPressed();
   }

   public static final void onCancel$1(CancelHandler3 handler, DialogInterface dialog) {
      // Case 1 expects an AutoCutDialogHelper host; if its listener or that listener's
      // cancelCallback is null, cancelling does nothing.
      AutoCutListener2 listener = ((AutoCutDialogHelper)handler.host).autoCutListener;
      if (listener != null) {
         Function0<Unit> callback = listener.cancelCallback;
         if (callback != null) {
            callback.invoke();
         }
      }

   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Any classId other than 0 or 1 makes cancelling a no-op.
      switch(this.classId) {
      case 0:
         onCancel$0(this, dialog);
         break;
      case 1:
         onCancel$1(this, dialog);
      }

   }
}
