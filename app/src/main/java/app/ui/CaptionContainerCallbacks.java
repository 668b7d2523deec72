/*
 * Callback contract with two no-argument methods, onHide and onShow.
 */
package app.ui;

public interface CaptionContainerCallbacks {

    void onHide();

    void onShow();
}
