package app.ui;

/** The app's event bus as one shared instance: what is posted goes to the app's bus (EventBus2). */
public final class EventBus10 {
    private static final EventBus10 DEFAULT = new EventBus10();

    private EventBus10() {
    }

    public static EventBus10 getDefault() {
        return DEFAULT;
    }

    public static EventBus10 getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus2.post(event);
    }
}
