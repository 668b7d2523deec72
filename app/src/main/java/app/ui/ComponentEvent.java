/*
 * Marker interface with no members; PluggableView.handleEvent2 accepts values of this type.
 */
package app.ui;

public interface ComponentEvent {
}
