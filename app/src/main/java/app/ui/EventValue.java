package app.ui;

/**
 * A value handed on with an event.
 */
public class EventValue<T> {
    public final T value;

    public EventValue(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
