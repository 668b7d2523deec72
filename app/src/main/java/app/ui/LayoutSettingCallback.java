/*
 * Two-outcome callback for a layout setting choice: cancelled or confirmed.
 */
package app.ui;

public interface LayoutSettingCallback {
    void onCancel();

    void onConfirm();
}
