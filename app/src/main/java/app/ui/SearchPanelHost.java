/*
 * Single-method contract that SearchPanelView implements to re-check its focused query.
 */
package app.ui;

public interface SearchPanelHost {
    public void refresh();

}
