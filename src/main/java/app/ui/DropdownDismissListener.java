/*
 * When the dropdown popup closes, marks the owning field as dismissed, records when, and hides its
 * popup.
 */
package app.ui;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownField dropdown;

    public DropdownDismissListener(DropdownField dropdownField) {
        this.dropdown = dropdownField;
    }

    @Override
    public final void onDismiss() {
        this.dropdown.dismissed = true;
        // Wall-clock milliseconds rather than a monotonic clock, so changing the device time
        // shifts this value.
        this.dropdown.dismissedAtMillis = System.currentTimeMillis();
        this.dropdown.setPopupVisible(false);
    }
}
