/*
 * Three dialog lifecycle hooks, one each for shown, cancelled and dismissed.
 */
package app.ui;

/**
 * 弹窗状态回调
 *
 */
public interface SettingsDialogCallback {
    void onShow();

    void onCancel();

    void onDismiss();
}
