/*
 * Holds the shared empty parameter set and a singleton instance of this holder.
 */
package app.ui;

public final class EventParamsDefaults {
    /**
     * Initialised before INSTANCE, so EMPTY is already set by the time anything uses the holder.
     */
    public static final EmptyEventParams EMPTY = new EmptyEventParams();
    public static final EventParamsDefaults INSTANCE = new EventParamsDefaults();

    public EventParamsDefaults() {
    }
}
