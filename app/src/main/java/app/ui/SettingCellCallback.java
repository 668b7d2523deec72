/*
 * Callbacks for refreshing, checking and explaining a settings switch cell.
 */
package app.ui;

public interface SettingCellCallback {
    void updateSwitchState();

    void showTip();

    void setSwitchChecked(boolean isChecked);
}
