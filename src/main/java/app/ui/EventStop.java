/*
 * A stateless UiEvent with a single shared INSTANCE, so identity comparison is enough to recognise
 * it.
 */
package app.ui;

public final class EventStop implements UiEvent {
    public static final EventStop INSTANCE = new EventStop();
}
