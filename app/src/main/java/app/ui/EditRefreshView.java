/*
 * Component contract with one callback asking the implementer to lay itself out again.
 */
package app.ui;

public interface EditRefreshView extends ComponentMarker {
    void refreshLayout();
}
