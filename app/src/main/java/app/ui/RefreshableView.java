/*
 * Component contract for a view whose content can be refreshed on request.
 */
package app.ui;

public interface RefreshableView extends ComponentMarker {
    void refresh();
}
