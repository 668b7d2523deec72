/*
 * Component interface for a dialog whose only operation is show().
 */
package app.ui;

public interface PopupDialog2 extends ComponentMarker {
    void show();
}
