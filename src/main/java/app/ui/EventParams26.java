/*
 * Marker type for event parameter sets; every implementation can reach the shared defaults through
 * DEFAULTS.
 */
package app.ui;

public interface EventParams26 {
    public static final EventParamsDefaults DEFAULTS = EventParamsDefaults.INSTANCE;
}
