/*
 * Empty interface; MediaSelectionState's constructor accepts one but does not keep it.
 */
package app.ui;

public interface LayoutMarker {
}
