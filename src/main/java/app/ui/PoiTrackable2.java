/*
 * Contract for objects that carry a tracker: attaching another source's tracker, setting a
 * duration, and building typed performance events.
 */
package app.ui;

import com.ss.android.ugc.aweme.tracker.TrackerImpl;

/**
 * 追踪接口。
 */
public interface PoiTrackable2 {
    void attachTracker(PoiTrackable2 source);

    TrackerImpl getTracker();

    void setDuration(Long param);

    PerformanceParam createTrackEvent(TrackEventType type, String extra);
}
