/*
 * Provides a shared IAppStateMonitor that forwards every call to one underlying monitor, chosen
 * once in the constructor. The constructor first asks the service registry for a registered
 * implementation. If none is found, it falls back to a default kept in a static registry field and
 * creates that default under a lock only if the field is still unset. Callers use INSTANCE, and
 * each interface method is a plain pass-through with no state of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.monitor.AppStateMonitorImpl;
import com.ss.android.ugc.aweme.net.monitor.IAppStateMonitor;

public final class AppStateMonitorDelegate implements IAppStateMonitor {
   public static final AppStateMonitorDelegate INSTANCE = new AppStateMonitorDelegate();
   public final IAppStateMonitor monitor;

   public AppStateMonitorDelegate() {
      Object service = ServiceRegistry.getService(IAppStateMonitor.class, false);
      IAppStateMonitor found;
      if (service != null) {
         found = (IAppStateMonitor) service;
      } else {
         // Fall back to a single lazily created default implementation.
         if (ServiceRegistry.appStateMonitor == null) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing a monitor another thread has just created.
            synchronized (IAppStateMonitor.class) {
               if (ServiceRegistry.appStateMonitor == null) {
                  ServiceRegistry.appStateMonitor = new AppStateMonitorImpl();
               }
            }
         }
         found = ServiceRegistry.appStateMonitor;
      }
      this.monitor = found;
   }

   @Override
   public final void resumeMonitoring() {
      this.monitor.resumeMonitoring();
   }

   @Override
   public final int getAppState() {
      return this.monitor.getAppState();
   }

   @Override
   public final void stopMonitoring() {
      this.monitor.stopMonitoring();
   }

   @Override
   public final void init() {
      this.monitor.init();
   }

   @Override
   public final void pauseMonitoring() {
      this.monitor.pauseMonitoring();
   }

   @Override
   public final void startMonitoring() {
      this.monitor.startMonitoring();
   }
}
