/*
 * Captures the sidebar entry context and, when run, builds a JSON payload from it and sends it as
 * enter_sidebar_cancel. run wraps the send in a trace section and the exception filter, while
 * sendEnterSidebarCancel turns any throwable, checked JSON errors included, into an undeclared
 * rethrow.
 */
package app.ui;

import org.json.JSONObject;

public final class SidebarCancelTask implements Runnable {
   public final String enterFrom;
   public final String enterMethod;
   public final String entranceId;

   public SidebarCancelTask(String enterFrom, String enterMethod, String entranceId) {
      this.enterFrom = enterFrom;
      this.enterMethod = enterMethod;
      this.entranceId = entranceId;
   }

   public final void sendEnterSidebarCancel() {
      try {
         JSONObject payload = new JSONObject();
         String from = this.enterFrom;
         String method = this.enterMethod;
         String entrance = this.entranceId;
         payload.put("enter_from", from);
         payload.put("enter_method", method);
         // String.valueOf turns a null entrance id into the text null, while a null from or method
         // passed to put removes that key instead.
         payload.put("entrance_id", String.valueOf(entrance));
         EventTracker.trackText2ImageJson("enter_sidebar_cancel", payload);
      } catch (Throwable undeclared) {
         // The original throwable reaches run unchanged, where the filter decides whether it
         // escapes.
         throw rethrow(undeclared);
      }
   }

   @Override
   public void run() {
      TraceSection.begin("SidebarTrackHelper@aa6a.enterSidebarCancel$1");

      try {
         this.sendEnterSidebarCancel();
      } catch (Throwable throwable) {
         if (!ExceptionFilter.shouldIgnore(throwable)) {
            throw throwable;
         }
      }

      TraceSection.end("SidebarTrackHelper@aa6a.enterSidebarCancel$1");
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op, so checked exceptions pass through without a throws
      // clause.
      throw (T) thrown;
   }
}
