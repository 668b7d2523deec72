package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

/**
 * Returns fixed shared objects: the monitor from UploadMonitorHolder and the reporter from
 * CallbackHolder8.
 */
public final class MonitorProviderImpl implements MonitorProvider2 {


    @Override
    public final IMediaUploadPerformanceMonitor getMonitor() {
   // Reads the monitor interface's DEFAULT before returning the static monitor field.
   IMediaUploadPerformanceMonitor.DEFAULT.getClass();
        return UploadMonitorHolder.monitor;
    }

   @Override
    public final Listener5 getReporter() {
      // Same pattern: touches Listener5.DEFAULT, then returns the static listener.
      Listener5.DEFAULT.getClass();
        return CallbackHolder8.listener;
    }


}
