package app.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: an event posted goes to each subscriber registered for its class (or a
 * supertype of it); a sticky event is also kept, by class, and handed to a subscriber that
 * registers later.
 */
public final class EventBus2 {
    /** Takes the events of one class. */
    public interface Subscriber<T> {
        Class<T> eventType();

        void onEvent(T event);
    }

    private static final List<Subscriber<?>> subscribers = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Object> sticky = new ConcurrentHashMap<>();

    private EventBus2() {
    }

    public static void register(Subscriber<?> subscriber) {
        subscribers.add(subscriber);
        for (Object event : sticky.values()) {
            deliver(subscriber, event);
        }
    }

    public static void unregister(Subscriber<?> subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Object event) {
        if (event == null) {
            return;
        }
        for (Subscriber<?> subscriber : subscribers) {
            deliver(subscriber, event);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Subscriber<T> subscriber, Object event) {
        if (subscriber.eventType().isInstance(event)) {
            subscriber.onEvent((T) event);
        }
    }

    public static void postSticky(Object event) {
        if (event != null) {
            sticky.put(event.getClass(), event);
            post(event);
        }
    }

    public static void send(Object event) {
        post(event);
    }

    public static void publish(Object event) {
        post(event);
    }

    public static void postEvent(Object event) {
        post(event);
    }

    public static void sendSticky(Object event) {
        postSticky(event);
    }

    public static void publishSticky(Object event) {
        postSticky(event);
    }

    public static void postStickyEvent(Object event) {
        postSticky(event);
    }
}
