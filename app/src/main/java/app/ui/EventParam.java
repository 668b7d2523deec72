package app.ui;

/**
 * A key of an event's extra parameters, whose value has the type T.
 */
public class EventParam<T> {
    public final String key;

    public EventParam(String key) {
        this.key = key;
    }
}
