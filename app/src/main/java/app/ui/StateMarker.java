/*
 * Marker interface with no methods; implementations are grouped by type alone.
 */
package app.ui;

public interface StateMarker {
}
