/*
 * When run, marks a weakly held target as appeared inside a trace section, and does nothing once
 * the target has been collected.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class AppearEventCallbackRunnable implements Runnable {
   public final WeakReference<AppearTarget> viewRef;

   @Override
   public final void run() {
      TraceLog.begin("AppearEventCourierImplV2$CallBack@2a9.run");

      try {
         AppearTarget target = this.viewRef.get();
         if (target != null) {
            target.setAppeared(true);
         }
      } catch (Throwable e) {
         // Errors the filter accepts are swallowed so the trace section still closes; any other
         // error is rethrown and skips TraceLog.end.
         if (!ExceptionFilter.shouldIgnore(e)) throw e;
      }

      TraceLog.end("AppearEventCourierImplV2$CallBack@2a9.run");
   }

   public AppearEventCallbackRunnable(AppearTarget target) {
      this.viewRef = new WeakReference<>(target);
   }
}
