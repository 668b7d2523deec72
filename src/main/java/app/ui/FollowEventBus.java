package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FollowEventBus {
    public static volatile int version;
    public static final EventFlow2 eventChannel;
    /**
     * Copy-on-write, so the list can be iterated while listeners are added or removed.
     */
    public static final CopyOnWriteArrayList<TrimEventListener> listeners;

    static {
        int currentVersion = version;
        // Holds no replay and one extra slot; the oldest event is dropped when full.
        eventChannel = SharedFlowFactory.create(0, 1, BufferOverflow.DROP_OLDEST, 1);
        ReadOnlyFlows.wrap(eventChannel);
        listeners = new CopyOnWriteArrayList<>();
    }
}
