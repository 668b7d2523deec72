/*
 * Records the current encoder pathway and a list of items with a start timestamp, for the
 * EncoderController passed in at construction.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventRecorder {
    public PathwayType pathway;
    public final VideoEncoderTarget target;
    public final List<Object> items;
    public long startTime;
    public DefaultVideoEncoderConfig config;
    public long lastEventTime;
    public boolean locked;
    public boolean closed;

    public EventRecorder(EncoderController controller) {
        this.target = controller;
        this.pathway = PathwayType.UNKNOWN;
        this.items = new ArrayList<>();
        this.startTime = 0L;
        this.lastEventTime = 0L;
        this.locked = false;
        this.closed = false;
    }

    /**
     * Does nothing while locked. Otherwise it stamps startTime via TimeUtils.nativeTimeUTCMicros
     * and replaces the whole item list, so a call with no items leaves the list empty.
     */
    public final void setState(PathwayType type, Object... items) {
        if (!this.locked) {
            this.startTime = TimeUtils.nativeTimeUTCMicros();
            this.pathway = type;
            this.items.clear();
            for(Object item : items) {
                this.items.add(item);
            }

        }
    }
}
