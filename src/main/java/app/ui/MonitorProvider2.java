/*
 * Declares access to an upload performance monitor and a Listener5 reporter.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

public interface MonitorProvider2 {
    
    MonitorProviderHolder DEFAULT = MonitorProviderHolder.INSTANCE;  
  
      Listener5 getReporter();
  IMediaUploadPerformanceMonitor getMonitor();
}
