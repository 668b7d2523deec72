/*
 * Marker interface that extends ComponentMarker and adds no members.
 */
package app.ui;

public interface RecordBarApiComponent extends ComponentMarker {
}
