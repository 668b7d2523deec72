/*
 * Process-wide singleton that records which EventListener17 wants which event names. It
 * reference-counts each name so that the center is registered with EventBus17 for that name while
 * at least one listener needs it. Incoming JS events arrive through onReceiveJsEvent and are
 * fanned out on the main thread by JsEventDispatchAction, and EventDispatchAction reads the same
 * lazy maps and callback set. The maps are concurrent and the sets copy-on-write, so changes made
 * during dispatch do not make iteration throw.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class GlobalMixEventCenter implements GiftEventListener2 {
    public static final GlobalMixEventCenter INSTANCE;
    public static final LazyValue listenersLazy;
    /**
     * Holds each event name's listener count; a name stays registered on the bus while its counter
     * entry exists.
     */
    public static final LazyValue refCountsLazy;
    public static final LazyValue globalCallbacks;

    @Override
    public final void onReceiveJsEvent(final DataEvent jsEvent) {
        // The readable map is wrapped only when it is present, so listeners get a null marker for
        // events that carry no data.
        Object result;
        try {
            EventData5 readableMap = jsEvent.lynxReadableMap;
            ThreadUtils.runOnMainThread(new JsEventDispatchAction(jsEvent, readableMap != null ? new EventWrapper5(readableMap) : null));
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // Any throw while scheduling is caught and logged, so it never propagates to the
            // caller.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger26.errorWithCause("GlobalMixEventCenter", "onReceiveJsEvent error", error);
        }
    }

    // Subscribes to the event bus the first time any listener asks for this event.
    public static final void addListener(String eventName, EventListener17 listener) {
        ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>> listeners = (ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>>) listenersLazy.getValue();
        CopyOnWriteArraySet<String> eventNames = listeners.get(listener);
        // get followed by putIfAbsent: if another thread stored a set first, that set is adopted,
        // so both threads' names end up in one set.
        if (eventNames == null) {
            eventNames = new CopyOnWriteArraySet<>();
            CopyOnWriteArraySet<String> existing = listeners.putIfAbsent(listener, eventNames);
            if (existing != null) {
                eventNames = existing;
            }
        }
        // The count rises only when the name is new for this listener, so adding the same listener
        // and name twice counts once; listeners A and B on "x" give a count of 2.
        if (eventNames.add(eventName)) {
            ConcurrentHashMap<String, AtomicInteger> refCounts = (ConcurrentHashMap<String, AtomicInteger>) refCountsLazy.getValue();
            AtomicInteger atomicInteger = refCounts.get(eventName);
            // The first listener of a name registers the center with EventBus17 for that name.
            if (atomicInteger == null) {
                atomicInteger = new AtomicInteger(0);
                EventBus17.register(eventName, INSTANCE);
                AtomicInteger existingCount = refCounts.putIfAbsent(eventName, atomicInteger);
                if (existingCount != null) {
                    atomicInteger = existingCount;
                }
            }
            atomicInteger.incrementAndGet();
        }
    }

    // Unsubscribes from the event bus once no listener needs the event any more.
    public static final void removeListener(EventListener17 listener) {
        // Removing the whole entry drops all of this listener's names at once; a listener that was
        // never added does nothing.
        CopyOnWriteArraySet<String> removed = ((ConcurrentHashMap<EventListener17, CopyOnWriteArraySet<String>>) listenersLazy.getValue()).remove(listener);
        if (removed != null) {
            for (String str : removed) {
                AtomicInteger atomicInteger = ((ConcurrentHashMap<String, AtomicInteger>) refCountsLazy.getValue()).get(str);
                // Each name's count drops by one, and when it reaches zero or no counter exists,
                // the center unregisters from the bus for that name and drops the counter; for
                // example, a count of 2 becomes 1 and stays registered, while 1 becomes 0 and
                // unregisters.
                if (!(atomicInteger != null && atomicInteger.decrementAndGet() > 0)) {
                    EventBus17.unregister(str, INSTANCE);
                    ((ConcurrentHashMap<String, AtomicInteger>) refCountsLazy.getValue()).remove(str);
                }
            }
        }
    }

    static {
        LazyValue lazyValueCreate;
        LazyValue lazyValueCreate2;
        LazyValue lazyValueCreate3;
        // Each lazy field wraps a factory whose invoke builds an empty container.
        GlobalMixEventCenter globalMixEventCenter = new GlobalMixEventCenter();
        INSTANCE = globalMixEventCenter;
        lazyValueCreate = LazyFactory2.create(new ListenerMapFactory());
        listenersLazy = lazyValueCreate;
        lazyValueCreate2 = LazyFactory2.create(new EventRefMapFactory());
        refCountsLazy = lazyValueCreate2;
        lazyValueCreate3 = LazyFactory2.create(new GlobalCallbackSetFactory());
        globalCallbacks = lazyValueCreate3;
    }
}
