/*
 * Component contract for an image panel that can be shown, checked for visibility and made
 * interactive or not.
 */
package app.ui;

public interface ImagePanelView extends ComponentMarker {
    boolean isVisible();

    void setInteractive(boolean interactive);

    void show();
}
