/*
 * Single-method callback that receives an FcpComponentTracker for handling.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpComponentTracker;

public interface FcpTrackerHandler {
    void handleTracker(FcpComponentTracker component);
}
