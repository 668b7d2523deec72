/*
 * A field-less UiEvent exposed as one shared INSTANCE, so callers can compare it by reference.
 */
package app.ui;

public final class EventReset implements UiEvent {
    public static final EventReset INSTANCE = new EventReset();
}
