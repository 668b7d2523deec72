package app.ui;

/**
 * The services that an event parameter's value is read from when the event is sent.
 */
public interface ServiceLocator4 {
}
