/*
 * Marker interface for the auto-cut component; it adds nothing beyond ComponentMarker.
 */
package app.ui;

public interface AutoCutComponent extends ComponentMarker {
}
