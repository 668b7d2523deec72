package app.ui;

/**
 * Declares no methods; it serves purely as a type tag.
 */
public interface SettingsMarker {
}
