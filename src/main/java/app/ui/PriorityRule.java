/*
 * Immutable value for one priority rule: event source, versioned ids, priority level, start and
 * end times, event count, report delay and callback.
 */
package app.ui;

import com.bytedance.applog.priority.PriorityCallback;

public final class PriorityRule {
    public final EventSource8 source;
    public final VersionedIds versionedIds;
    public final EventPriority priority;
    public final long startTime;
    public final long endTime;
    public final long delay;
    public final int count;
    public final PriorityCallback callback;

    public PriorityRule(EventSource8 source, VersionedIds versionedIds, EventPriority priority, long startTime, long endTime, int eventCount, long reportDelay, PriorityCallback callback) {
        super();
        this.source = source;
        this.versionedIds = versionedIds;
        this.priority = priority;
        this.startTime = startTime;
        this.endTime = endTime;
        // The constructor takes eventCount before reportDelay, while the fields are declared delay
        // before count, so callers must pass the count first.
        this.count = eventCount;
        this.delay = reportDelay;
        this.callback = callback;
    }
}
