package app.ui;

/**
 * Setting item marker.
 *
 */
public interface SettingMarker {
    // Marker interface
}
