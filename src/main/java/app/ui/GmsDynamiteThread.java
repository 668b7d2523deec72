/*
 * Runs a thread named "GmsDynamite" at the lowest priority; it only waits on itself until it is
 * interrupted. The wait is wrapped in TraceLogger markers and, when active, a BPEA trace.
 */
package app.ui;

import android.os.Process;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

public final class GmsDynamiteThread extends BPEAThread {
   public GmsDynamiteThread(ThreadGroup group) {
      super(group, "GmsDynamite");
   }

   @Override
   public final void run() {
      TraceLogger.begin("zza@9ba3.run");
      // The trace check happens before the try so that the finally block knows whether endTrace
      // must run.
      boolean isTraceActive = TraceHelper2.isTraceActive(this.getBpeaTraceContext());

      try {
         try {
            // 19 is Process.THREAD_PRIORITY_LOWEST.
            Process.setThreadPriority(19);

            // Keeps the thread parked until it is interrupted
            synchronized(this) {
               try {
                  while(true) {
                     // The loop waits again after any spurious wakeup or notify, so only
                     // interruption leaves it.
                     this.wait();
                  }
               } catch (InterruptedException interrupted) {
                  // Interruption ends the wait
               }
            }
         } catch (Throwable throwable) {
            if (!ExceptionFilter.isHandled(throwable)) {
               throw throwable;
            }
         }
      } finally {
         if (isTraceActive) {
            TraceHelper2.endTrace();
         }
      }

      TraceLogger.end("zza@9ba3.run");
   }
}
