package app.ui;

/**
 * ScanMarker - Empty interface used as a type marker
 */
public interface ScanMarker {
}
