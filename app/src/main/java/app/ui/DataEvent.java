package app.ui;

/**
 * A source of events that carry data, which a listener attaches to.
 */
public interface DataEvent {
}
