/*
 * Base type for events, each of which reports its own name through getEventName.
 */
package app.ui;

public abstract class PoiEvent {
    public abstract String getEventName();
}
