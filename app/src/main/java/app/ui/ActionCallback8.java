/*
 * Callback with one method run on showing and one run on hiding.
 */
package app.ui;

public interface ActionCallback8 {
    void onShow();

    void onHide();
}
