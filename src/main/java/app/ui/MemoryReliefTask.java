/*
 * Handles memory events by starting manual relief for flagged LOW_BIZ_MANUAL events whose trigger
 * is not global, background entry or ANR. For such an event it applies soft-reference and
 * GC-adjust settings from the parameters. It then schedules a ReliefRunnable after delayMillis on
 * a shared single-thread scheduled executor.
 */
package app.ui;

import app.tasks.ReliefRunnable;

import com.bytedance.common.jato.boost.GCOptionOpt;
import com.ss.android.ugc.aweme.memory.ab.MemoryManualCleanParameters;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MemoryReliefTask implements MemoryEventHandler {
   public final MemoryManualCleanParameters parameters;
   public final long delayMillis;

   public MemoryReliefTask(MemoryManualCleanParameters parameters, long delayMillis) {
      this.parameters = parameters;
      this.delayMillis = delayMillis;
   }

   @Override
   public final void onEventWithFlag(MemoryEvent event, boolean flag) {
      boolean matches;
      // Needs both the flag and the LOW_BIZ_MANUAL type; e.g. LOW_BIZ_MANUAL with flag false does
      // nothing.
      if (flag && event.type == LowMemoryType.LOW_BIZ_MANUAL) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         MemReliefTrigger trigger = event.reportType;
         // Global, background-entry and ANR triggers are excluded; any other trigger goes on.
         if (trigger != MemReliefTrigger.GLOBAL
            && trigger != MemReliefTrigger.GLOBAL_ENTER_BACKGROUND
            && trigger != MemReliefTrigger.ANR) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            // A failure while applying GC options is ignored, so the relief task is still
            // scheduled.
            try {
               GCOptionOpt option = GCOptionOpt.LIZLLL();
               boolean softRef = this.parameters.getSoftRef();
               long softRefBytes = this.parameters.getSoftRefBytes();
               boolean adjGC = this.parameters.getAdjGC();
               option.LIZJ(softRefBytes, this.parameters.getAdjGCBytes(), softRef, adjGC);
            } catch (Throwable e) {
            }

            ScheduledExecutorService executor;
            // Locking ReliefExecutors.class creates the shared executor at most once; it is the
            // same lock ReliefExecutors' static synchronized method takes.
            synchronized (ReliefExecutors.class) {
               if (ReliefExecutors.scheduledExecutor == null) {
                  ReliefExecutors.scheduledExecutor = ViewUtils5.newScheduledThreadPool(1, new NamedThreadFactory4("MemRelief_Scheduled"));
               }
               executor = ReliefExecutors.scheduledExecutor;
            }

            // delayMillis is in milliseconds; zero runs the task as soon as the thread is free.
            executor.schedule(new ReliefRunnable(this.parameters, 56), this.delayMillis, TimeUnit.MILLISECONDS);
         }
      }

   }
}
