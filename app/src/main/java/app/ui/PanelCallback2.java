/*
 * Callback pair for a panel: a close event, and a page change that carries the new page.
 */
package app.ui;

public interface PanelCallback2 {
    void onClose();
    void onPageChanged(int page);
}
