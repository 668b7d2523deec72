/*
 * Holds one event and the per-channel statuses created while handling it. The start time is taken
 * from elapsedRealtime at construction.
 */
package app.ui;

import android.os.SystemClock;

import com.tiktok.geckox.ng.model.Event;

import java.util.Map;

public final class EventTrace {
    public final Event event;
    public final long startTime;
    public long markTime;
    public long eventMatchDuration;
    public Map<ResourceKey, ChannelStatus2> channelStates;

    public EventTrace(Event event) {
        this.event = event;
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns null before channelStates is created and for keys that were never added.
     */
    public final ChannelStatus2 getChannelState(ResourceKey key) {
        final Map<ResourceKey, ChannelStatus2> tasks = channelStates;
        return tasks != null ? tasks.get(key) : null;
    }
}
