/*
 * A click listener that flips the checked state of the stored switch and then writes the new state
 * to AppSettingsHolder.toggleSetting.
 */
package app.ui;

import android.view.View;

// 翻转 toggle 并持久化状态
public final class CheckedToggleListener implements View.OnClickListener {
    public final SwitchView toggle;

    public CheckedToggleListener(SwitchView toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        toggle.setChecked(!toggle.isChecked());
        // isChecked is read after the flip, so the stored value is the new state.
        app.ui.AppSettingsHolder.toggleSetting.set(toggle.isChecked());
    }
}
