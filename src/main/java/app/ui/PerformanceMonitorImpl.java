/*
 * Starts upload monitoring by returning the shared no-op builder, whatever the publish id is.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

public final class PerformanceMonitorImpl implements IMediaUploadPerformanceMonitor {

    @Override
    public final UploadMonitor startUploadMonitor(final String content_will_publish_id){
    // Reads UploadMonitor.DEFAULT before returning PerformanceEventHolder's builder.
    UploadMonitor.DEFAULT.getClass();
        return PerformanceEventHolder.builder;
    }

}
