/*
 * Marker interface that extends LayoutScope and adds no members of its own.
 */
package app.ui;

public interface PickerScope extends LayoutScope {
}
