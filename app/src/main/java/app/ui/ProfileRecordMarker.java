/*
 * Marker interface with no methods that tags a type as a ComponentMarker.
 */
package app.ui;

public interface ProfileRecordMarker extends ComponentMarker {
}
