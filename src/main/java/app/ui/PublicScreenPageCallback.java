/*
 * Adds page attach and detach hooks and an item provider getter to PanelController5.
 */
package app.ui;

public interface PublicScreenPageCallback extends PanelController5 {
    void onPageAttached();

    void onPageDetached();

    AbTestInfo getItemProvider();
}
