/*
 * Component contract with one method that asks the implementer to refresh.
 */
package app.ui;

public interface PhotoEditCallback extends ComponentMarker {
    void refresh();
}
