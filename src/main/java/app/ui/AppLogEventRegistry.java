/*
 * Process-wide event registry. It holds a synchronized set of event names to listen for, a
 * synchronized list of pending compensation events, and a compensation flag. updateListenEvents
 * merges the base events and the feature service manager's events into the set, then schedules
 * ListenEventsUpdateTask to add the trigger events from config.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppLogEventRegistry {

    public static boolean compensationEnabled;

    /**
     * 实际支持的事件
     */
    public static final Set<String> listenEvents = Collections.synchronizedSet(new HashSet<>());

    public static final List<CompensationEvent> pendingEvents = Collections.synchronizedList(
            new ArrayList<CompensationEvent>()
    );

    public static void updateListenEvents() {
        HashSet<String> events = new HashSet<>();
        events.addAll(BaseEventSet.baseEvents);
        events.addAll(FeatureServiceHolder.getFeatureServiceManager().events());
        // addAll only adds, so names from earlier calls stay in the set.
        listenEvents.addAll(events);
        ExecutorHolder.getExecutor().execute(ListenEventsUpdateTask.INSTANCE);
    }
}
