/*
 * Reports a story_avatar_entry_page_load_latency event with the fixed scene detail_page, the
 * measured duration and the entry source. The payload is built and sent inside a trace section;
 * filtered throwables are swallowed, and the outer catch rethrows others through rethrow so JSON
 * checked exceptions need no throws clause.
 */
package app.ui;

import org.json.JSONObject;

public final class StoryPageLoadReportTask implements Runnable {
   public final String scene = "detail_page";
   public final long duration;
   public final String enterFrom;

   public StoryPageLoadReportTask(long duration, String enterFrom) {
      this.duration = duration;
      this.enterFrom = enterFrom;
   }

   @Override
   public void run() {
      try {
         TraceSection.begin("StoryPageLoadMonitor@a9ff.report$1");

         try {
            JSONObject payload = new JSONObject();
            payload.put("scene", this.scene);
            // The long is stored as given; no unit conversion happens here.
            payload.put("duration", this.duration);
            // A null enterFrom removes the key rather than storing a null value.
            payload.put("enter_from", this.enterFrom);
            EventTracker.trackText2ImageJson("story_avatar_entry_page_load_latency", payload);
         } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
               throw throwable;
            }
         }

         TraceSection.end("StoryPageLoadMonitor@a9ff.report$1");
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
