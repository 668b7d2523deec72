/*
 * Runnable that carries a target, a boolean and a string, and whose kind picks one of two UI jobs
 * when run. Kind 0 hands the target, a CreationUploader, to reportEvent with a SaveDraftAction
 * built from the flag and text. Kind 1 shows a toast on a BidPopupView, but only when the flag is
 * false. Each job sits between matching TraceLogger begin and end calls; a throwable that
 * ExceptionFilter does not suppress is rethrown, so the end call is skipped.
 */
package Y;

import app.ui.BidPopupView;
import app.ui.CreationUploader;
import app.ui.ExceptionFilter;
import app.ui.SaveDraftAction;
import app.ui.StringParser;
import app.ui.ToastBuilder7;
import app.ui.TraceLogger;

import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS0S1110000_7 implements Runnable {
   /**
    * Selects the job in run(): 0 and 1 are handled, and any other value makes run() return without
    * doing anything.
    */
   public final int kind;
   public Object target;
   public boolean flag;
   public String text;

   public ARunnableS0S1110000_7(Object target, boolean flag, String text, int kind) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.text = text;
   }

   public static final void saveDraftAndQuit(ARunnableS0S1110000_7 runnable) {
      TraceLogger.begin("EditExitController@7e76.saveDraftAndQuit$1");

      try {
         // The cast needs a CreationUploader target; a ClassCastException here goes through the
         // same ExceptionFilter check as any other failure.
         CreationUploader controller = (CreationUploader) runnable.target;
         boolean flag = runnable.flag;
         String text = runnable.text;
         // The flag and text are passed on unchanged to the SaveDraftAction; this runnable does
         // not read them itself.
         CreationUploader.reportEvent(controller, "click_save_draft_popup", new SaveDraftAction(controller, flag, text), 1);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("EditExitController@7e76.saveDraftAndQuit$1");
   }

   public static final void showPopProductToast(ARunnableS0S1110000_7 runnable) {
      TraceLogger.begin("UsBidPanelBaseView@54e8.setPopProduct$2$1$1");

      try {
         // A true flag skips the toast entirely, and the trace is still closed.
         if (!runnable.flag) {
            // A non-empty text is shown as given; otherwise the fixed string resource R.string.hws
            // is shown instead.
            if (StringParser.isNotEmpty(runnable.text)) {
               ToastBuilder7 toast = new ToastBuilder7((BidPopupView) runnable.target);
               toast.setText(runnable.text);
               toast.show();
            } else {
               ToastBuilder7 toast = new ToastBuilder7((BidPopupView) runnable.target);
               toast.setTextRes(R.string.hws);
               toast.show();
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("UsBidPanelBaseView@54e8.setPopProduct$2$1$1");
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            saveDraftAndQuit(this);
            return;
         case 1:
            showPopProductToast(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.kind);
      builder.append("_");
      // Prefixes the kind to Object's default class@hash text, so kind 1 gives "1_" followed by
      // that text.
      builder.append(super.toString());
      return builder.toString();
   }
}
