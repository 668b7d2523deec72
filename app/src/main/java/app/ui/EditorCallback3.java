/*
 * Contract for an editor component that offers cancel, confirm and reset hooks.
 */
package app.ui;

public interface EditorCallback3 extends ComponentMarker {
    void onCancel();
    void onConfirm();
    void onReset();
}
