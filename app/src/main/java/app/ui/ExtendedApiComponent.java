/*
 * Marker interface that adds no members to ComponentMarker.
 */
package app.ui;

public interface ExtendedApiComponent extends ComponentMarker {
}
