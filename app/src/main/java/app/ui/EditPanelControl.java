/*
 * Component contract for closing the edit panel and switching it on or off.
 */
package app.ui;

public interface EditPanelControl extends ComponentMarker {
    void dismissPanel();

    void setPanelEnabled(boolean enabled);
}
