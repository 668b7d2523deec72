/*
 * Main-thread step that hands a received JS event to every EventListener17 whose subscribed names
 * contain the event's name, passing the wrapped readable map as the marker, and then runs every
 * global callback.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsEventDispatchAction extends Lambda implements Function0<Unit> {
    public final EventWrapper5 eventWrapper;
    public final DataEvent jsEvent;

    public JsEventDispatchAction(DataEvent p0, EventWrapper5 p1) {
        super(0);
        this.jsEvent = p0;
        this.eventWrapper = p1;
    }

    public final Unit invoke() {
        // Matching uses the exact event name in each listener's set; listeners registered only for
        // other names are skipped.
        for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) GlobalMixEventCenter.listenersLazy.getValue()).entrySet()) {
            if (((CopyOnWriteArraySet) entry.getValue()).contains(this.jsEvent.eventName)) {
                ((EventListener17) entry.getKey()).onMixEvent(this.jsEvent.eventName, this.eventWrapper);
            }
        }
        // Global callbacks run once per event even when no listener matched.
        for (GlobalEventCallback globalEventCallback : (CopyOnWriteArraySet<GlobalEventCallback>) GlobalMixEventCenter.globalCallbacks.getValue()) {
            EventData5 readableMap = this.jsEvent.lynxReadableMap;
            if (readableMap != null) {
                readableMap.isLynxDestroy();
            }
            globalEventCallback.onEvent();
        }
        return Unit.INSTANCE;
    }
}
