/*
 * Runnables that carry one int id and a type code. run() dispatches to one of five static
 * handlers, which either remove the id from SDUIDebounceRegistry's pending ids, pass it to one of
 * two LynxEventReporter calls, or cancel the download notification with that id.
 */
package Y;

import X.DownloadNotifier;
import X.ExceptionFilter;
import X.SDUIDebounceRegistry;
import X.TraceSection;

import com.zenlafen.tasm.eventreport.LynxEventReporter;

public class ARunnableS6S0001000_31 implements Runnable {
   public final int $t;
   public int i0;

   /**
    * Every case stores value into i0 the same way, so the type code never changes what is stored.
    */
   public ARunnableS6S0001000_31(int value, int type) {
      this.$t = type;
      switch (this.$t) {
         case 0:
            this.i0 = value;
            break;
         case 1:
            this.i0 = value;
            break;
         case 2:
            this.i0 = value;
            break;
         default:
            this.i0 = value;
      }
   }

   public static final void run$0(ARunnableS6S0001000_31 task) {
      int id = task.i0;
      TraceSection.begin("SDUIDebounceMethod@ec91.handle$1L");
      // Boxing makes this remove the element equal to id; on a List, a bare int would instead
      // select remove(int index).
      SDUIDebounceRegistry.pendingIds.remove(Integer.valueOf(id));
      TraceSection.end("SDUIDebounceMethod@ec91.handle$1L");
   }

   public static final void run$1(ARunnableS6S0001000_31 task) {
      // Types 1 and 2 call LynxEventReporter directly, with no trace section or exception filter,
      // so any throw reaches the caller.
      LynxEventReporter.LIZIZ(task.i0);
   }

   public static final void run$2(ARunnableS6S0001000_31 task) {
      LynxEventReporter.LJ(task.i0);
   }

   public static final void run$3(ARunnableS6S0001000_31 task) {
      TraceSection.begin("AbsDownloadEngine@9f1b.clearDownloadData$1");

      try {
         DownloadNotifier.getInstance().cancelNotification(task.i0);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("AbsDownloadEngine@9f1b.clearDownloadData$1");
   }

   /**
    * Types 3 and 4 perform the same cancellation and differ only in the trace section name.
    */
   public static final void run$4(ARunnableS6S0001000_31 task) {
      TraceSection.begin("AbsDownloadEngine@9f1b.resetDownloadData$1");

      try {
         DownloadNotifier.getInstance().cancelNotification(task.i0);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("AbsDownloadEngine@9f1b.resetDownloadData$1");
   }

   @Override
   public final void run() {
      // Values outside 0..4 run nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         case 2:
            run$2(this);
            break;
         case 3:
            run$3(this);
            break;
         case 4:
            run$4(this);
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
