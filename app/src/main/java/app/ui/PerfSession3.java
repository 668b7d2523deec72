package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PerfSession3 {

    public final String name;
    public final List<Pair<Long, PerfErrorEvent>> events;
    public long startTime;
    public PerfEventWithName eventWithName;

    public PerfSession3(String name) {
        this.name = name;
        events = new ArrayList<>();
    }

    /**
     * Returns the error event of the last pair, or null when CollectionsKt.last yields no pair.
     */
    public final PerfErrorEvent lastEvent() {
        Pair lastPair = CollectionsKt.last(events);
        return lastPair != null ? (PerfErrorEvent) lastPair.getSecond() : null;
    }
}
