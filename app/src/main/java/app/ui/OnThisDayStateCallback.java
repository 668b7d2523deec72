/*
 * Component callback told when the page is entered and when it is exited.
 */
package app.ui;

public interface OnThisDayStateCallback extends ComponentMarker {
    void onPageEntered();

    void onPageExited();
}
