package app.ui;

/**
 * One event of the in-app purchase log: its event name and the parameter keys that it carries.
 * Each event is a subclass with a shared instance that passes both up.
 */
public abstract class RequestConfig3<P> {
    public final String eventName;
    public final P params;

    public RequestConfig3(String eventName, P params) {
        this.eventName = eventName;
        this.params = params;
    }

    public final String getEventName() {
        return eventName;
    }

    public final P getParams() {
        return params;
    }
}
