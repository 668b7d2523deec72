/*
 * Component interface for a view whose only operation is show().
 */
package app.ui;

public interface PopupView3 extends ComponentMarker {
    void show();
}
